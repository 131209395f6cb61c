/*
 * Shows the "注册" (register) screen from its layout and sets the title text and colour. It attaches
 * a click listener to the getTokenClick view, and the left title image closes the screen.
 */
package com.ixsavik.www.ljjy.activitys;

import android.view.View;
import android.widget.TextView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.commoms.Title;

public class RegisterActivity extends BaseActivity {

    TextView getTokenClick;

    @Override
    protected int layout() {
        return R.layout.activity_register;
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
        // initEvent dereferences getTokenClick, so this lookup has to run before it.
        getTokenClick = (TextView) findViewById(R.id.getTokenClick);
    }

    @Override
    protected void initEvent() {
        getTokenClick.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected void initEndData() {

        getmTitle().setCenterTextColor(R.color.titleTextColor);
        getmTitle().setCenterName("注册");
    }

    @Override
    public void click(Title.TitleClick titleClick) {
        // Only the left title image is handled.
        switch (titleClick) {
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }
}
