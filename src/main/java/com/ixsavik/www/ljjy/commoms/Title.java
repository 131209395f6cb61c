/*
 * Wraps a title-bar view found in an activity by id, caching its left and right images and its
 * center and right texts. Clicks on the left image, right text and right image are forwarded as
 * TitleClick values to one optional TitleListener. The constructor runs the lookups before it
 * attaches the listeners. The setters change text, colors and visibility, and the color setters
 * take resource ids that they resolve through the activity's resources.
 */
package com.ixsavik.www.ljjy.commoms;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsavik.www.ljjy.R;

public class Title{

    int id;
    View titleView;
    ImageView leftImg,rightImg;
    TextView centerText,titleRightText;
    TitleListener titleListener;
    Activity activity;

    public enum  TitleClick{
        LEFT_IMG_CLICK,RIGHT_IMG_CLICK,CENTER_TEXT_CLICK,RIGHT_TEXT_CLICK;
    }
    public interface TitleListener{
        public void click(TitleClick clickType);
    }

    /**
     * findViewById returns null when the id is not in the activity's current content, and initView
     * then dereferences titleView, so construct this only after the layout is set.
     */
    public Title(Activity activity,int id){
        this.activity=activity;
        this.id=id;
        titleView=activity.findViewById(id);
        init();
    }


    /**
     * initView must run first, because initEvent attaches listeners to the children that it
     * assigns.
     */
    private void init() {

        initView();
        initEvent();
    }

    public void setVisible(int visible){
        if(titleView!=null){
            titleView.setVisibility( visible);
        }
    }
    private void initEvent() {
        leftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so setOnTitleListener may be called after
                // construction, and clicks are ignored while none is set.
                if(titleListener!=null)titleListener.click(TitleClick.LEFT_IMG_CLICK);
            }
        });
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titleListener!=null)titleListener.click(TitleClick.RIGHT_TEXT_CLICK);

            }
        });
        rightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(titleListener!=null)titleListener.click(TitleClick.RIGHT_IMG_CLICK);

            }
        });
    }

    private void initView() {
        leftImg= (ImageView) titleView.findViewById(R.id.titleLeftImg);
        centerText= (TextView) titleView.findViewById(R.id.titleCenterText);
        titleRightText= (TextView) titleView.findViewById(R.id.titleRightText);
        rightImg= (ImageView) titleView.findViewById(R.id.titleRightImg);
    }

    public void setOnTitleListener(TitleListener titleListener){
        this.titleListener=titleListener;
    }
    public void setCenterName(String centerName){
        centerText.setText(centerName);
    }

    public void setCenterTextColor(int resource){
        centerText.setTextColor(activity.getResources().getColor(resource));
    }

    /**
     * The right text and right image become visible only when content is given, and no method here
     * hides them again.
     */
    public void setRightName(String rightName){
        titleRightText.setVisibility(View.VISIBLE);
        titleRightText.setText(rightName);
    }

    public void setRightTextColor(int resource){
        titleRightText.setTextColor(activity.getResources().getColor(resource));
    }

    public void setRightImgRes(int resouce){
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(resouce);
    }


    /**
     * color is a resource id despite its name. A null titleView makes this call a no-op, unlike
     * the text setters, which would throw.
     */
    public void setTitleBackgroundColor(int color) {
        if(titleView!=null)titleView.setBackgroundColor(activity.getResources().getColor(color));
    }
}
