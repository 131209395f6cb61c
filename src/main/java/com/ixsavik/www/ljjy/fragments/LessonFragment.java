/*
 * Builds a course screen with a banner pager, a row of category radio buttons, a content pager of
 * six category fragments, and underlines that mark the selected category. initView sizes each
 * button to a quarter of the display width, tags it with its index and creates one underline for
 * each button. Clicks and swipes keep the checked button, alreadyRadioButton and the current page
 * in step through the isSetin flag. Two global-layout listeners then show only the selected
 * button's underline and align moveLine under the title, and while isSetingHeight is set they
 * resize the content pager to the current fragment's lesson list height. findAllKindItem must run
 * before any click, page change or layout pass, because all of these read kinds, linesg and
 * alreadyRadioButton.
 */
package com.ixsavik.www.ljjy.fragments;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.adapters.PageAdapter;
import com.ixsavik.www.ljjy.base.BaseV4Fragment;
import com.ixsavik.www.ljjy.utils.DensityUtil;
import com.ixsavik.www.ljjy.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LessonFragment extends BaseV4Fragment {

    ViewPager kcBanner;

    ViewPager kcContentListPager;

    RadioButton wd_title_text;

    View moveLine;

    RadioGroup kcKindsGroup;

    LinearLayout kindsLineGroup;


    List<RadioButton> kinds = new ArrayList<>();

    List<View> linesg = new ArrayList<>();

    /**
     * Moves the content pager to the page stored in the button's tag and records the button.
     * Setting isSetin makes the next layout pass redraw the underline. Because isSetin is already
     * true when onPageSelected fires, that callback does not re-check the button.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            kcContentListPager.setCurrentItem((Integer)v.getTag());
            alreadyRadioButton = (RadioButton)v;
            isSetin = true;
        }
    };


    /**
     * The selected category button. Its tag gives the index used for underline visibility and for
     * the pager height. It starts as the first entry of kinds.
     */
    RadioButton alreadyRadioButton;

    /**
     * When true, the next global layout re-places the underlines, and the layout listener then
     * clears it. In onPageSelected a false value means the page change came from a swipe. It
     * starts true so the first layout draws the initial underline.
     */
    boolean isSetin = true;

    PageAdapter pageAdapter;

    PageAdapter pagerAdapter;

    /**
     * Holds one fragment per content page. The order must match the height switch, which casts
     * index 0 to JPKFragment, index 1 to ZTFragment and so on through index 5.
     */
    Fragment[] fragment_lesson = {new JPKFragment(), new ZTFragment(), new QTFragment(),
            new SJFragment(), new WHJJFragment(), new  SZFragment()};

    @Override
    protected int layout() {
        return R.layout.fragment_lesson;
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
        kcContentListPager = (ViewPager) rootView.findViewById(R.id.kcContentListPager);
        kcBanner = (ViewPager) rootView.findViewById(R.id.kcBanner);
        wd_title_text = (RadioButton) rootView.findViewById(R.id.wd_title_text);
        moveLine = rootView.findViewById(R.id.moveLine);
        kcKindsGroup = (RadioGroup) rootView.findViewById(R.id.kcKindsGroup);
        kindsLineGroup = (LinearLayout) rootView.findViewById(R.id.kindsLineGroup);

        findAllKindItem(kcKindsGroup);
    }

    /**
     * Every child of the group must be a RadioButton, or the cast fails. If the display width
     * comes back as 1080, each button becomes 270 wide and its underline holder matches that
     * width.
     */
    private void findAllKindItem(RadioGroup kcKindsGroup) {
        // Clearing first keeps kinds at exactly one entry per child if the view is built again.
        kinds.clear();
        float width = DensityUtil.getDisPlayWidth(getActivity());

        for(int i = 0; i < kcKindsGroup.getChildCount(); i++){
            RadioButton kind = (RadioButton) kcKindsGroup.getChildAt(i);
            ViewGroup.LayoutParams vlp = kind.getLayoutParams();
            vlp.width = (int) (width*0.25);
            kind.setLayoutParams(vlp);
            kind.setOnClickListener(clickListener);
            // The index tag is read back as an Integer by the click listener and by both layout
            // listeners.
            kind.setTag(i);
            kinds.add(kind);
        }

        // Gives underline holder i the same width as button i, so each line sits beneath its
        // button.
        addNewLins(kcKindsGroup.getChildCount(), (float) (width*0.25));

        // Category 0 starts selected. With no children in the group, get(0) throws.
        alreadyRadioButton = kinds.get(0);
        kinds.get(0).setChecked(true);
    }

    /**
     * Adds count holders, each width wide and 2 px high, to kindsLineGroup. Each holder centres
     * one line, and the lines are recorded in linesg.
     */
    private void addNewLins(int count, float width) {
        linesg.clear();
        for(int i = 0; i < count; i ++){
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams((int) width, 2);
            linearLayout.setLayoutParams(ll);

            View line = new View(getActivity());
            LinearLayout.LayoutParams llineparams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 2);
            line.setLayoutParams(llineparams);

            line.setBackgroundColor(getResources().getColor(R.color.titleTextColor));

            linearLayout.addView(line);
            kindsLineGroup.addView(linearLayout);

            linesg.add(line);
        }
    }


    @Override
    protected void initEvent(View rootView) {
        kcBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        kcContentListPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.d("进来几次"+ position);
                // Every page change asks the pager height listener to resize for the new page on
                // its next pass.
                isSetingHeight = true;
                // False means the user swiped, so the matching button is checked and recorded
                // here. Setting isSetin also makes the next layout move the underline.
                if(!isSetin){
                    isSetin = true;
                    kinds.get(position).setChecked(true);
                    alreadyRadioButton = kinds.get(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initEndData(View rootView) {
        wd_title_text.setTypeface(Typeface.DEFAULT_BOLD);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes happen often, so the flag limits this work to once after each
                // selection change.
                if(isSetin) {
                    RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) moveLine.getLayoutParams();
                    rlp.width = wd_title_text.getWidth();
                    rlp.leftMargin = wd_title_text.getLeft();
                    moveLine.setLayoutParams(rlp);

                    for(int i = 0; i < linesg.size(); i++){
                        if(i == (Integer)alreadyRadioButton.getTag()){
                            linesg.get(i).setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) linesg.get(i).getLayoutParams();
                            // The underline width is the character count times the text size in
                            // pixels. A 4-character label at 40 px gives a 160-px line, which the
                            // holder's centre gravity centres in its quarter-width slot.
                            llp.width = (int) (alreadyRadioButton.getText().length()*alreadyRadioButton.getTextSize());
                            linesg.get(i).setLayoutParams(llp);
                        }
                        else{
                            linesg.get(i).setVisibility(View.GONE);
                        }
                    }

                    kcContentListPager.setFocusable(false);
                    // Changing layout params triggers another layout pass. Clearing the flag stops
                    // this block from running again until a click or swipe sets it.
                    isSetin = false;
                }
            }
        });

        pageAdapter = new PageAdapter(getFragmentManager());
        kcBanner.setAdapter(pageAdapter);
        pagerAdapter = new PageAdapter(getFragmentManager());
        // Only the content pager is given the six category fragments. The banner adapter gets none
        // here.
        pagerAdapter.setVips(fragment_lesson);
        kcContentListPager.setAdapter(pagerAdapter);


        ViewTreeObserver viewTreeObserver = kcContentListPager.getViewTreeObserver();
        // Sizes the content pager to the height of the selected fragment's lesson list, using the
        // tag of alreadyRadioButton as the index.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isSetingHeight) {
                    LogUtils.d("设置了高度");
                    int position = (Integer) alreadyRadioButton.getTag();
                    // Each case casts to the class at that index of fragment_lesson. A tag outside
                    // 0 to 5 changes nothing.
                    switch (position) {
                        case 0:
                            if (fragment_lesson[position] != null) {
                                LinearLayout.LayoutParams flp = (LinearLayout.LayoutParams) kcContentListPager.getLayoutParams();
                                flp.height = ((JPKFragment) fragment_lesson[position]).getLesson_list().getHeight();
                                kcContentListPager.setLayoutParams(flp);
                            }
                            break;
                        case 1:
                            if (fragment_lesson[position] != null) {
                                LinearLayout.LayoutParams flp = (LinearLayout.LayoutParams) kcContentListPager.getLayoutParams();
                                flp.height = ((ZTFragment) fragment_lesson[position]).getLesson_list().getHeight();
                                kcContentListPager.setLayoutParams(flp);
                            }
                            break;
                        case 2:
                            if (fragment_lesson[position] != null) {
                                LinearLayout.LayoutParams flp = (LinearLayout.LayoutParams) kcContentListPager.getLayoutParams();
                                flp.height = ((QTFragment) fragment_lesson[position]).getLesson_list().getHeight();
                                kcContentListPager.setLayoutParams(flp);
                            }
                            break;
                        case 3:
                            if (fragment_lesson[position] != null) {
                                LinearLayout.LayoutParams flp = (LinearLayout.LayoutParams) kcContentListPager.getLayoutParams();
                                flp.height = ((SJFragment) fragment_lesson[position]).getLesson_list().getHeight();
                                kcContentListPager.setLayoutParams(flp);
                            }
                            break;
                        case 4:
                            if (fragment_lesson[position] != null) {
                                LinearLayout.LayoutParams flp = (LinearLayout.LayoutParams) kcContentListPager.getLayoutParams();
                                flp.height = ((WHJJFragment) fragment_lesson[position]).getLesson_list().getHeight();
                                kcContentListPager.setLayoutParams(flp);
                            }
                            break;
                        case 5:
                            if (fragment_lesson[position] != null) {
                                LinearLayout.LayoutParams flp = (LinearLayout.LayoutParams) kcContentListPager.getLayoutParams();
                                flp.height = ((SZFragment) fragment_lesson[position]).getLesson_list().getHeight();
                                kcContentListPager.setLayoutParams(flp);
                            }
                            break;
                    }

                    kcContentListPager.setFocusable(false);
                    // Clearing the flag applies the height once per page change, rather than on
                    // every pass, including the pass its own setLayoutParams causes.
                    isSetingHeight = false;
                }
            }
        });

    }

    /**
     * Starts true so the first layout sizes the pager for page 0. onPageSelected sets it again on
     * each page change.
     */
    boolean isSetingHeight = true;
}
