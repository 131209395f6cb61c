/*
 * Builds the user page. It collects every ImageView and TextView under the menu container, turns
 * each icon's parent into a clickable menu row, and fills in the labels and icons. initView
 * gathers the views. initEvent wires the header, the jf and lb views and the rows. initEndData
 * bolds the title, keeps moveLine under it and fills the menu. The shared click listener switches
 * on the row tags set in initEvent.
 */
package com.ixsavik.www.ljjy.fragments;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.activitys.ElseSetingActivity;
import com.ixsavik.www.ljjy.activitys.LoginActivity;
import com.ixsavik.www.ljjy.activitys.MyGZActivity;
import com.ixsavik.www.ljjy.activitys.MyJFActivity;
import com.ixsavik.www.ljjy.activitys.MyKCActivity;
import com.ixsavik.www.ljjy.activitys.MyLBActivity;
import com.ixsavik.www.ljjy.activitys.MyOrderActivity;
import com.ixsavik.www.ljjy.activitys.MySCActivity;
import com.ixsavik.www.ljjy.base.BaseV4Fragment;

import java.util.ArrayList;
import java.util.List;

public class UserFragment extends BaseV4Fragment {

    RadioButton wd_title_text;
    View moveLine;
    LinearLayout userDetailLinearLayout;
    ViewGroup userMenuList;

    List<ImageView> userMenuImgs = new ArrayList<>();
    List<TextView> userMenuTexts = new ArrayList<>();

    List<ViewGroup> items = new ArrayList<>();

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Tags are the row positions set in addItemClick. Tags 0 to 4 open the five screens
            // below; any higher tag matches no case and does nothing.
            int tag = (int) view.getTag();
            switch (tag) {
                case 0:
                    //我的课程
                    startSimpleActivity(MyKCActivity.class);
                    break;
                case 1:
                    //我的订单
                    startSimpleActivity(MyOrderActivity.class);
                    break;
                case 2:
                    //我的关注
                    startSimpleActivity(MyGZActivity.class);
                    break;
                case 3:
                    //我的收藏
                    startSimpleActivity(MySCActivity.class);
                    break;
                case 4:
                    //其他设置
                    startSimpleActivity(ElseSetingActivity.class);
                    break;
            }
        }
    };

    @Override
    protected int layout() {
        return R.layout.fragment_user;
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
        wd_title_text = (RadioButton) rootView.findViewById(R.id.wd_title_text);
        moveLine = rootView.findViewById(R.id.moveLine);
        userDetailLinearLayout = (LinearLayout) rootView.findViewById(R.id.userDetailLinearLayout);
        userMenuList = (ViewGroup) rootView.findViewById(R.id.userMenuList);

        findAllItems(userMenuList);
    }

    //在容器中找到所有元素
    private void findAllItems(ViewGroup viewGroup) {
        // Walks depth first in child order, so icons and texts land in their lists in on-screen
        // row order. ImageView is tested before TextView. A ViewGroup is only descended into when
        // it is neither.
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = viewGroup.getChildAt(i);
            if (v instanceof ImageView)
                userMenuImgs.add((ImageView) v);
            else if (v instanceof TextView) {
                userMenuTexts.add((TextView) v);
            } else if (v instanceof ViewGroup) {
                findAllItems((ViewGroup) v);
            }
        }
    }

    @Override
    protected void initEvent(View rootView) {
        userDetailLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSimpleActivity(LoginActivity.class);
            }
        });

        addItemClick();
    }

    //点击事件
    private void addItemClick() {
        getQuery().id(R.id.jf).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSimpleActivity(MyJFActivity.class);
            }
        });

        getQuery().id(R.id.lb).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSimpleActivity(MyLBActivity.class);
            }
        });

        // Each menu row is taken to be the direct parent of an icon, so rows are numbered in the
        // order their icons were found. This runs before setMenuData, so the row hidden there
        // still gets a tag.
        for (ImageView imageView : userMenuImgs) {
            items.add((ViewGroup) imageView.getParent());
        }

        for (int i = 0; i < items.size(); i++) {
            ViewGroup viewGroup = items.get(i);
            viewGroup.setTag(i);
            viewGroup.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected void initEndData(View rootView) {
        wd_title_text.setTypeface(Typeface.DEFAULT_BOLD);

        // Widths and left offsets stay 0 until layout has run, so the line is sized in a global
        // layout callback. The listener stays registered and reapplies the title's width and left
        // edge after every layout pass.
        rootView.getViewTreeObserver().
        addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams rlp
                        = (RelativeLayout.LayoutParams) moveLine.getLayoutParams();

                rlp.width = wd_title_text.getWidth();
                rlp.leftMargin = wd_title_text.getLeft();
                moveLine.setLayoutParams(rlp);
            }
        });

        setMenuData();
    }

    int[] userMenuResImg = {
            R.mipmap.wdkc_img,
            R.mipmap.wddd_img,
            R.mipmap.wdgz_img,
            R.mipmap.wdsc_img,
            R.mipmap.qtsz_img
    };

    /**
     * The last icon's row is hidden before that icon is removed from the list, because the removal
     * loses the reference used to find the row.
     */
    private void setMenuData() {
        ((ViewGroup)userMenuImgs.get(userMenuImgs.size() - 1).getParent()).setVisibility(View.GONE);

        userMenuImgs.remove(userMenuImgs.size() - 1);

        // The second removal uses the size left after the first. With 12 texts it removes index 11
        // and then index 9, which keeps the original index 10.
        userMenuTexts.remove(userMenuTexts.size() - 1);
        userMenuTexts.remove(userMenuTexts.size() - 2);

        String[] userMenuNames = getActivity().getResources().getStringArray(R.array.userMenuNames);
        // Only even positions get a label, taken from name i / 2: text 0 takes name 0 and text 4
        // takes name 2. Odd positions keep their layout text.
        for (int i = 0; i < userMenuTexts.size(); i++) {
            if (i % 2 == 0) {
                userMenuTexts.get(i).setText(userMenuNames[i / 2]);
            }
        }

        // Icon i takes userMenuResImg[i], so at most five icons may remain after the removal.
        for (int i = 0; i < userMenuImgs.size(); i++) {
            userMenuImgs.get(i).setImageResource(userMenuResImg[i]);
        }
    }
}
