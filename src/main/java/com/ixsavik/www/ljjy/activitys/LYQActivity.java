/*
 * Builds a feed screen that both attaches an LYQAdapter to a ListView and inflates item_lyq rows
 * straight into a LinearLayout group. initView must run before initEndData, which sets the title
 * and then, for each of 30 entries, adds an Lyq to the adapter's list and inflates a matching row.
 * Each inflated row shows one of its three content children, chosen at random. The title's left
 * image closes the screen.
 */
package com.ixsavik.www.ljjy.activitys;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.adapters.LYQAdapter;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.beans.Lyq;
import com.ixsavik.www.ljjy.commoms.Title;
import com.ixsavik.www.ljjy.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class LYQActivity extends BaseActivity{
    ListView lyqList;

    List<Lyq> lyqs=new ArrayList<>();
    LYQAdapter lyqAdapter;

    LinearLayout lyq_group;

    @Override
    protected int layout() {
        return R.layout.activity_lyq;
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
        lyqList=(ListView) findViewById(R.id.lyqList);
        lyq_group=(LinearLayout) findViewById(R.id.lyq_group);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initEndData() {
        setTitleData();
    }

    private void setTitleData() {
        getmTitle().setCenterTextColor(R.color.titleTextColor);
        getmTitle().setCenterName("浪友圈");
        addTestData();
        lyqAdapter=new LYQAdapter(this,lyqs);
        lyqList.setAdapter(lyqAdapter);
    }

    private void addTestData() {
        // Clearing the group first means a repeated call does not stack a second set of inflated
        // rows in it.
        lyq_group.removeAllViews();
        for(int i=0;i<30;i++){
            lyqs.add(new Lyq());
            addItemLyq(i);
        }
    }

    private void addItemLyq(int num) {
        int margin= DensityUtil.dip2px(this,10);
        // Inflated with no parent, so layout params are set explicitly below before the row is
        // added to the group.
        View item= LayoutInflater.from(this).inflate(R.layout.item_lyq,null);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels: the first row gets 5 on top and every row 5 below, so row 0 has
        // 5/5 and row 1 has 0/5, leaving a 5-pixel gap between rows.
        layoutParams.setMargins(0,num==0?5:0,0,5);
        item.setLayoutParams(layoutParams);

        ViewGroup item_lyq_content=(ViewGroup) item.findViewById(R.id.item_lyq_content);

        // 随机显示图片、视频或语音内容
        int show_id=(int)(Math.random()*3);
        // show_id is 0, 1 or 2 because Math.random() stays below 1.0; for example 0.7 × 3 = 2.1
        // truncates to 2 and shows the third child. The content group needs at least these three
        // children in this order.
        View picContnet=item_lyq_content.getChildAt(0);
        View videoContent=item_lyq_content.getChildAt(1);
        View voiceConntent=item_lyq_content.getChildAt(2);
        // Exactly one of the three children stays visible; the other two are GONE so they take no
        // space.
        switch (show_id){
            case 0:
                picContnet.setVisibility(View.VISIBLE);
                videoContent.setVisibility(View.GONE);
                voiceConntent.setVisibility(View.GONE);
                break;
            case 1:
                picContnet.setVisibility(View.GONE);
                videoContent.setVisibility(View.VISIBLE);
                voiceConntent.setVisibility(View.GONE);
                break;
            case 2:
                picContnet.setVisibility(View.GONE);
                videoContent.setVisibility(View.GONE);
                voiceConntent.setVisibility(View.VISIBLE);
                break;
        }
        lyq_group.addView(item);
    }

    Handler handler=new Handler();

    Runnable runnable=new Runnable() {
        @Override
        public void run() {

        }
    };


    @Override
    public void click(Title.TitleClick titleClick) {
        switch (titleClick){
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }
}
