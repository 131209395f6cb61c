/*
 * Shows a fixed detail layout whose only setup is the title text and its colour, and closes when
 * the title's left image is tapped; initInData, initView and initEvent have no work here.
 */
package com.ixsavik.www.ljjy.activitys;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.commoms.Title;

public class YHJFDetailActivity extends BaseActivity {
    @Override
    protected int layout() {
        return R.layout.activity_yhjf_detail;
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
        getmTitle().setCenterName("阅后即焚详情");
    }

    @Override
    public void click(Title.TitleClick titleClick) {
        // Other title click values fall through the switch with no action.
        switch (titleClick){
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }
}
