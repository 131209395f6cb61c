/*
 * Fills the "我的浪币" screen from three parallel four-entry arrays. initView collects every ImageView
 * and TextView under lbMenu, depth first, into two lists. initEvent then walks those lists in
 * pairs: even slots get a tier image and points label, and odd slots get an arrow and a price
 * line. The right title text opens RecordsOfConsumptionActivity, and the left image closes the
 * screen.
 */
package com.ixsavik.www.ljjy.activitys;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.commoms.Title;

import java.util.ArrayList;
import java.util.List;

public class MyLBActivity extends BaseActivity {

    LinearLayout lbMenu;

    List<ImageView> lbs = new ArrayList<ImageView>();
    List<TextView> lb_texts = new ArrayList<TextView>();
    /**
     * Indexed in step with lb_text_strs and lb_text_sub_str, so entry k of each array describes
     * the same tier.
     */
    int[] img_id = new int[]{R.mipmap.lb1000_img,R.mipmap.lb2000_img,R.mipmap.lb5000_img,R.mipmap.lb10000_img};
    String[] lb_text_strs = new String[]{"1000积分","2000积分","5000积分","10000积分"};
    String[] lb_text_sub_str = new String[]{"￥100人民币,同时您还可以获得100积分",
                                            "￥198人民币,同时您还可以获得198积分",
                                            "￥495人民币,同时您还可以获得495积分",
                                            "￥990人民币,同时您还可以获得990积分"};

    @Override
    protected int layout() {
        return R.layout.activity_mylb;
    }

    @Override
    protected int title() {
        return R.id.title;
    }

    @Override
    protected void initInData() {

    }

    @Override
    protected void initView() {
        lbMenu = (LinearLayout) findViewById(R.id.lbMenu);
        findChildImg(lbMenu);
    }

    private void findChildImg(ViewGroup view) {
        // Recurses into nested groups, so views are gathered in layout order at any depth.
        // ImageView is tested first, and a view that is neither an ImageView, a ViewGroup nor a
        // TextView is skipped.
        int count = view.getChildCount();
        for(int i = 0 ; i < count ; i++){
            View v = view.getChildAt(i);
            if(v instanceof ImageView){
                lbs.add((ImageView) v);
            }else if(v instanceof ViewGroup){
                findChildImg((ViewGroup) v);
            }else if(v instanceof TextView){
                lb_texts.add((TextView) v);
            }
        }
    }

    @Override
    protected void initEvent() {
        setMenuData();
    }

    private void setMenuData() {
        // Assumes lb_texts is at least as long as lbs and that lbs holds at most eight views,
        // since i/2 must stay under four. For example, i=4 is even, giving img_id[2] and "5000积分",
        // while i=5 is odd, giving the arrow and lb_text_sub_str[2].
        for(int i = 0 ; i < lbs.size() ; i++){
            if ( i%2 == 0 ) {
                lbs.get(i).setImageResource(img_id[i/2]);
                lb_texts.get(i).setText(lb_text_strs[i/2]);
            }else{
                lbs.get(i).setImageResource(R.drawable.lb_arrow_right_img);
                lb_texts.get(i).setText(lb_text_sub_str[(i-1)/2]);
            }

        }
    }

    @Override
    protected void initEndData() {
        getmTitle().setCenterName("我的浪币");
        getmTitle().setCenterTextColor(R.color.titleTextColor);
        getmTitle().setRightName("购买记录");
        getmTitle().setRightTextColor(R.color.tie_textColor);
    }

    @Override
    public void click(Title.TitleClick titleClick) {
        switch (titleClick) {
            case LEFT_IMG_CLICK:
                finish();
                break;
            // The right title text leads to the spending records screen; other title clicks
            // besides the left image are ignored.
            case RIGHT_TEXT_CLICK:
                startSimpleActivity(RecordsOfConsumptionActivity.class);
                break;
        }
    }
}
