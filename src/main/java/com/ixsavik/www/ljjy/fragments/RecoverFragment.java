/*
 * Builds a menu screen with a bold title and an underline. It walks recoverMenuList and every
 * nested group, collecting image views and text views in layout order. initEndData then fills
 * every other collected view with a name from R.array.recoverMenuNames and an image from
 * recoverResMenuImgs. Eight item ids share one click listener, which opens a different activity
 * for each id. A global-layout listener keeps moveLine matched to the title's width and left edge.
 */
package com.ixsavik.www.ljjy.fragments;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.activitys.DSTDActivity;
import com.ixsavik.www.ljjy.activitys.LYQActivity;
import com.ixsavik.www.ljjy.activitys.QGZXActivity;
import com.ixsavik.www.ljjy.activitys.SCActivity;
import com.ixsavik.www.ljjy.activitys.SZZYActivity;
import com.ixsavik.www.ljjy.activitys.TCHActivity;
import com.ixsavik.www.ljjy.activitys.VIPKCActivity;
import com.ixsavik.www.ljjy.activitys.YHJFActivity;
import com.ixsavik.www.ljjy.base.BaseV4Fragment;

import java.util.ArrayList;
import java.util.List;

public class RecoverFragment extends BaseV4Fragment {


    View moveLine;

    RadioButton fx_title_text;

    ViewGroup recoverMenuList;

    List<ImageView> recoverMenuImgs = new ArrayList<>();

    List<TextView> recoverMenuTexts = new ArrayList<>();

    /**
     * Only these ids receive the click listener. Each id needs a matching case in onClickListener
     * to open something.
     */
    int[] item_id = new int[]{R.id.lyq, R.id.tch, R.id.sc, R.id.yhjf, R.id.qgzx,
            R.id.vipkc,R.id.dstd,R.id.szzy};

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An id without a case is ignored.
            switch(v.getId()){
                case R.id.lyq:
                    startSimpleActivity(LYQActivity.class);
                    break;
                case R.id.tch:
                    startSimpleActivity(TCHActivity.class);
                    break;
                case R.id.sc:
                    startSimpleActivity(SCActivity.class);
                    break;
                case R.id.yhjf:
                    startSimpleActivity(YHJFActivity.class);
                    break;
                case R.id.qgzx:
                    startSimpleActivity(QGZXActivity.class);
                    break;
                case R.id.vipkc:
                    startSimpleActivity(VIPKCActivity.class);
                    break;
                case R.id.dstd:
                    startSimpleActivity(DSTDActivity.class);
                    break;
                case R.id.szzy:
                    startSimpleActivity(SZZYActivity.class);
                    break;
            }
        }
    };

    /**
     * Image i/2 pairs with name i/2 of the string array, so this order must follow the name order.
     */
    int[] recoverResMenuImgs = new int[]{R.mipmap.lyq_img, R.mipmap.tch_img, R.mipmap.sc_img,
            R.mipmap.yhjf_img, R.mipmap.qgzx_img, R.mipmap.vipkc_img, R.mipmap.dstd_img, R.mipmap.szzy_img};

    @Override
    protected int layout() {
        return R.layout.fragment_recover;
    }

    @Override
    protected View setView() {
        return null;
    }

    @Override
    protected void initInData(View rootView) {
    }

    @Override
    protected void initView(View rootView) {
        moveLine = rootView.findViewById(R.id.moveLine);
        fx_title_text = (RadioButton) rootView.findViewById(R.id.fx_title_text);
        recoverMenuList = (ViewGroup) rootView.findViewById(R.id.recoverMenuList);

        findAllItems(recoverMenuList);
    }

    /**
     * Walks the tree depth-first in child order, so list positions follow layout order. A view
     * that is neither an image, text nor group is skipped.
     */
    private void findAllItems(ViewGroup recoverMenuList) {
        int childCount = recoverMenuList.getChildCount();
        for(int i = 0; i < childCount; i++){
            View child = recoverMenuList.getChildAt(i);
            if(child instanceof ImageView){
                recoverMenuImgs.add((ImageView) child);
            }
            else if(child instanceof TextView){
                recoverMenuTexts.add((TextView) child);
            }
            else if(child instanceof ViewGroup){
                findAllItems((ViewGroup) child);
            }
        }
    }


    @Override
    protected void initEvent(View rootView) {
        addItemClick();
    }

    private void addItemClick() {
        for(int id : item_id){
            getQuery().id(id).clicked(onClickListener);
        }
    }

    @Override
    protected void initEndData(View rootView) {
        fx_title_text.setTypeface(Typeface.DEFAULT_BOLD);
        setMenuData();
        // Runs on every layout pass, so the line keeps up with any later change in the title's
        // size or position.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) moveLine.getLayoutParams();
                rlp.width = fx_title_text.getWidth();
                rlp.leftMargin = fx_title_text.getLeft();
                moveLine.setLayoutParams(rlp);
            }
        });


    }

    private void setMenuData() {
        String[] recoverNames = getActivity().getResources().getStringArray(R.array.recoverMenuNames);
        for (int i = 0; i < recoverMenuTexts.size(); i++){
            // Only even positions are filled. Text 0 gets name 0, text 2 gets name 1 and text 4
            // gets name 2, while odd positions keep their layout text. The array needs at least
            // half as many names as there are texts, rounded up.
            if(i%2 == 0){
                recoverMenuTexts.get(i).setText(recoverNames[i/2]);
            }
        }

        for(int i = 0; i < recoverMenuImgs.size(); i++){
            // The same halving applies to images. Image 6 gets recoverResMenuImgs[3], and the 8
            // entries cover up to 16 collected images.
            if(i%2==0){
                recoverMenuImgs.get(i).setImageResource(recoverResMenuImgs[i/2]);
            }
        }
    }
}
