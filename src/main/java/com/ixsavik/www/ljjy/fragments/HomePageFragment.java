/*
 * Builds the home screen's tab bar. After layout it collects every RadioButton inside the title
 * menu, wires each button to select itself, and swaps the content area to one of five lazily
 * created page fragments chosen by the button's position in that list. A moveLine view is sized
 * and shifted to sit under the selected button's text, using a width measured with Paint, and a
 * fire icon is sized from the last button's spare width. A static field exposes the live instance,
 * and hiding this fragment calls backStatus on a VideoFragment that is still showing.
 */
package com.ixsavik.www.ljjy.fragments;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.activitys.SerchActivity;
import com.ixsavik.www.ljjy.base.BaseV4Fragment;
import com.ixsavik.www.ljjy.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：主页界面
 */

public class HomePageFragment extends BaseV4Fragment {

    //记录此Fragment
    static  HomePageFragment instance=null;

    //滑动的阴影线
    View moveLine;
    //之前的位置,第一次进入默认为第一个为正确
    View nowPlace;
    //标题栏菜单容器
    ViewGroup mainTitleActionBarMenu;
    //为正确的字宽
    float text_size_width=0;
    //记录点击的位置
    List<RadioButton> position=new ArrayList<>();

    /**
     * This is the page for index 4. Like the three fields below it, it is created on first
     * selection and then reused, so each page keeps one instance across tab switches.
     */
    ShowingFragment showingFragment;
    //定义热门图标
    ImageView showingFireImg;

    //5个板块的Fragment
    TuiJianFragment tuiJianFragment;
    VideoFragment videoFragment;
    PictureWordFragment pictureWordFragment;
    TieFragment tieFragment;

    @Override
    protected int layout() {
        return R.layout.fragment_home;
    }

    @Override
    protected View setView() {
        return null;
    }

    @Override
    protected void initInData(View rootView) {
        //记录此Fragment
        instance=this;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed fragment is not kept as the record.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Returns null until initInData has run or after that instance is destroyed, and otherwise the
     * most recently initialised instance.
     */
    public static HomePageFragment getInstance(){
        return  instance;
    }

    //滑动线的父容器
    public ViewGroup getMoveLineParent(){
        // This is valid only after initView has assigned moveLine.
        return (ViewGroup) moveLine.getParent();
    }

    public ViewGroup getMainTitleActionBarMenu() {
        return mainTitleActionBarMenu;
    }

    public void setMainTitleActionBarMenu(ViewGroup mainTitleActionBarMenu) {
        this.mainTitleActionBarMenu = mainTitleActionBarMenu;
    }

    @Override
    protected void initView(View rootView) {
        moveLine=rootView.findViewById(R.id.moveLine);
        mainTitleActionBarMenu= (ViewGroup) rootView.findViewById(R.id.mainTitleActionBarMenu);
        showingFireImg= (ImageView) rootView.findViewById(R.id.showingFireImg);
    }

    @Override
    protected void initEvent(View rootView) {
        rootView.findViewById(R.id.serchImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSimpleActivity(SerchActivity.class);
            }
        });
    }

    /**
     * The menu must hold at least one RadioButton, because position.get(0) throws on an empty
     * list. Clearing the list first keeps repeated runs from appending duplicate buttons.
     */
    @Override
    protected void initEndData(View rootView) {
        //找到所有的位置 这一行
        position.clear();
        findAllPositionBar(mainTitleActionBarMenu);
        //设置默认的位置
        setDefaultPosition();

        //布局绘制完毕
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Views report zero width before layout, so the line is positioned here on every
                // global layout pass, using whichever button nowPlace holds at that moment. The
                // listener is never removed.
                changeMovePlace(nowPlace);
            }
        });
        // This sets the first button and its measured text width again, as setDefaultPosition
        // already did, before the first layout callback reads them.
        nowPlace=position.get(0);
        text_size_width=getTextWidth(nowPlace);
    }

    //获取字的实际宽度 即不包括空白！
    private float getTextWidth(View nowPlace) {
        // The text is measured at a fixed 20sp rather than at the button's own text size, so the
        // line matches the text only when the button is drawn at that size. The cast requires a
        // RadioButton.
        Paint p = new Paint();
        p.setTextSize(DensityUtil.sp2px(getActivity(),20));
        return p.measureText(((RadioButton) nowPlace).getText()+"");
    }

    //位置更改的时候
    private void changeMovePlace(View nowPlace) {

        RelativeLayout.LayoutParams rlp= (RelativeLayout.LayoutParams) moveLine.getLayoutParams();

        if(nowPlace.getId()==R.id.showingPlayText){
            // showingPlayText sits inside its own container, and getLeft is relative to the direct
            // parent, so the container's left is used instead. For example, a container left of
            // 300, button width 200 and text width 80 give a margin of 300 + 60 = 360. The width
            // expression reduces to text_size_width truncated to int.
            rlp.leftMargin= (int) (((ViewGroup) nowPlace.getParent()).getLeft()+(nowPlace.getWidth()-text_size_width)/2f);
            //设置宽度
            rlp.width= (int) (nowPlace.getWidth()-(nowPlace.getWidth()-text_size_width));
            moveLine.setLayoutParams(rlp);
        }else{
            // The text is centered the same way in parent coordinates. A left of 100, width 200
            // and text width 80 give a margin of 160 and a width of 200 - 120 = 80, so the line
            // spans exactly the text.
            rlp.leftMargin= (int) (nowPlace.getLeft()+(nowPlace.getWidth()-text_size_width)/2f);
            //设置宽度
            rlp.width= (int) (nowPlace.getWidth()-(nowPlace.getWidth()-text_size_width));
            moveLine.setLayoutParams(rlp);
        }

        //设置热门的图片的位置
        setShowingFire();

    }

    //初始化热门图标的位置
    private void setShowingFire(){

        RelativeLayout.LayoutParams fireLLp= (RelativeLayout.LayoutParams) showingFireImg.getLayoutParams();

        // The width is half the spare width of the last collected button, but it is computed with
        // the current selection's text width. For example, a last width of 200 and a text width of
        // 80 give 60 px.
        fireLLp.width= (int) ((position.get(position.size()-1).getWidth()-text_size_width)/2f);

        //高度自适应
        fireLLp.height=ViewGroup.LayoutParams.WRAP_CONTENT;

        showingFireImg.setLayoutParams(fireLLp);

    }


    private void setDefaultPosition() {
        // Selecting the first button also loads its page, so the content area is filled before any
        // click.
        changePositionStatus(position.get(0));
    }



    //找到所有的标题部位
    private void findAllPositionBar(ViewGroup viewGroup) {

        // The walk is depth-first in child order, so a button's index in position is the page
        // index that changeFragment uses, and reordering the layout reorders the pages.
        int childCount=  viewGroup.getChildCount();
        for(int index=0;index<childCount;index++){
            View item=viewGroup.getChildAt(index);
            if(item instanceof RadioButton){
                //添加点击事件
               position.add((RadioButton) setOnClick(item));
            }else if(item instanceof ViewGroup){
                findAllPositionBar((ViewGroup) item);
            }
        }

    }

    /**
     * The same view is returned so that the caller can add it to the list in one step.
     */
    private View setOnClick(View item) {
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePositionStatus(view);

            }
        });

        ((RadioButton) item).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Bolding follows the setChecked calls made in changePositionStatus as well as
                // user taps, since both report through this listener.
                if(compoundButton.isChecked()){
                    compoundButton.setTypeface(Typeface.DEFAULT_BOLD);
                }else{
                    compoundButton.setTypeface(Typeface.DEFAULT);
                }
            }
        });

        return item;
    }

    private void changePositionStatus(View view) {
        nowPlace=view;
        //获取需要移动到的位置的字宽
        text_size_width= getTextWidth(nowPlace);
        //记录需要移动的位置，存在标记中
        int index=position.indexOf(view);
        // The index is stored on the view so that changeFragment can read it back. A view missing
        // from the list gets -1, which changeFragment ignores.
        view.setTag(index);
        //更改RadioButton的形态
        for(RadioButton button : position){
            if(button==view){
                button.setChecked(true);
                continue;
            }
            button.setChecked(false);
        }
        //对应的页面也变换，无论是否是这个位置，都需要刷新！
        changeFragment(view);
    }

    private void changeFragment(View view) {

        // The tag is set by changePositionStatus before this runs; an unset tag would fail to
        // unbox.
        int index= (int) view.getTag();
        //对下面的布局进行Fragment替换
        switch (index){
            case 0:
                if(tuiJianFragment==null){
                    tuiJianFragment=new TuiJianFragment();
                }
                // This calls the base class's changeFragment(int, Fragment) overload, not this
                // View overload.
                changeFragment(R.id.fragment_content,tuiJianFragment);
                break;
            case 1:
                if(videoFragment==null){
                    videoFragment=new VideoFragment();
                }
                changeFragment(R.id.fragment_content,videoFragment);
                break;
            case 2:
                if(pictureWordFragment==null){
                    pictureWordFragment=new PictureWordFragment();
                }
                changeFragment(R.id.fragment_content,pictureWordFragment);
                break;
            case 3:
                if(tieFragment==null){
                    tieFragment=new TieFragment();
                }
                changeFragment(R.id.fragment_content,tieFragment);
                break;
            case 4:
                if(showingFragment==null){
                    showingFragment=new ShowingFragment();
                }
                changeFragment(R.id.fragment_content,showingFragment);
                break;
            default:
                break;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Nothing happens until a VideoFragment has been created. When this fragment becomes
        // hidden while that page is still showing, backStatus is called on it.
        if(VideoFragment.getInstance()!=null){
            //之前初始化过
           if(hidden&&!VideoFragment.getInstance().isHidden()){
               //如果隐藏，需要传递方法
               VideoFragment.getInstance().backStatus();
           }
        }


    }
}
