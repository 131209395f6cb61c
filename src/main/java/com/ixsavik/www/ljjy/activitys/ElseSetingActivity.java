/*
 * Settings screen with a static layout that only sets its title bar text and color, and closes
 * itself when the title's left image is clicked. No views are looked up or wired, so everything
 * shown comes from activity_else_set.
 */
package com.ixsavik.www.ljjy.activitys;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.commoms.Title;

public class ElseSetingActivity extends BaseActivity{
    @Override
    protected int layout() {
        return R.layout.activity_else_set;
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
        getmTitle().setCenterTextColor(R.color.titleTextColor);
        getmTitle().setCenterName("其他设置");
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
