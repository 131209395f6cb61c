/*
 * Login screen that routes its two text links to the password recovery and registration screens
 * and gives the wxLoginName label a pressed text color while the activityLoginLl layout is
 * touched. Views are found in initView and wired in initEvent, so initView must run first.
 * getQuery() addresses views by id for the click, touch and text color calls. The title's left
 * image closes the screen.
 */
package com.ixsavik.www.ljjy.activitys;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.commoms.Title;

public class LoginActivity extends BaseActivity{
    TextView forgetPasswdClick;

    TextView registerClick;

    @Override
    protected int layout() {
        return R.layout.activity_login;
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
        forgetPasswdClick=(TextView) findViewById(R.id.forgetPasswdClick);
        registerClick=(TextView) findViewById(R.id.registerClick);
    }

    @Override
    protected void initEvent() {
        forgetPasswdClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the password recovery screen without passing any data.
                startSimpleActivity(ModifyPasswdActivity.class);
            }
        });

        registerClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSimpleActivity(RegisterActivity.class);
            }
        });

        getQuery().id(R.id.activityLoginLl).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The raw touch listener is attached to the view fetched through getQuery, next to the
        // click listener set just above.
        getQuery().id(R.id.activityLoginLl).getView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The label turns the pressed color on down and returns to white on up or cancel.
                // Other actions leave the color unchanged.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        getQuery().id(R.id.wxLoginName).textColor(getResources().getColor(R.color.weixinloginbutton_color));
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        getQuery().id(R.id.wxLoginName).textColor(getResources().getColor(R.color.white));
                        break;
                }
                // Returning false leaves the touch unconsumed, so the layout's normal press
                // handling and its click listener still run.
                return false;
            }
        });
    }

    @Override
    protected void initEndData() {
        getmTitle().setCenterName("登陆");
        getmTitle().setCenterTextColor(R.color.titleTextColor);
    }

    @Override
    public void click(Title.TitleClick titleClick) {
        // Only the left image is handled; other title clicks are ignored.
        switch (titleClick){
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }
}
