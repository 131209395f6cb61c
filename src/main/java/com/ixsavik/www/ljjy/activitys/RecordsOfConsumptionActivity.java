/*
 * Shows the "消费记录" (spending records) screen from its layout, setting only the title text and
 * colour. It is opened from MyLBActivity's right title text.
 */
package com.ixsavik.www.ljjy.activitys;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.commoms.Title;

/**
 * 消费记录
 */
public class RecordsOfConsumptionActivity extends BaseActivity {

    @Override
    protected int layout() {
        return R.layout.activity_records_of_consumption;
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

        getmTitle().setCenterName("消费记录");
        getmTitle().setCenterTextColor(R.color.titleTextColor);
    }

    @Override
    public void click(Title.TitleClick titleClick) {
        // The left title image closes the screen; other title clicks do nothing.
        switch (titleClick) {
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }
}
