/*
 * Shows the "商城" (mall) screen from its layout, setting only the title text and colour; the left
 * title image closes it.
 */
package com.ixsavik.www.ljjy.activitys;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.commoms.Title;

/**
 * 商城
 */
public class SCActivity extends BaseActivity {


    @Override
    protected int layout() {
        return R.layout.activity_sc;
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

        getmTitle().setCenterName("商城");
        getmTitle().setCenterTextColor(R.color.titleTextColor);
    }

    @Override
    public void click(Title.TitleClick titleClick) {
        // Other title clicks are ignored.
        switch (titleClick) {
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }
}
