/*
 * Password recovery screen, opened from the login screen's forgot-password link, that only sets
 * its title bar text and color and closes when the title's left image is clicked. No views are
 * looked up or wired, so everything shown comes from activity_modify_passwd.
 */
package com.ixsavik.www.ljjy.activitys;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.commoms.Title;

public class ModifyPasswdActivity extends BaseActivity{
    @Override
    protected int layout() {
        return R.layout.activity_modify_passwd;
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

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initEndData() {
        getmTitle().setCenterName("找回密码");
        getmTitle().setCenterTextColor(R.color.titleTextColor);
    }

    @Override
    public void click(Title.TitleClick titleClick) {
        switch (titleClick){
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }
}
