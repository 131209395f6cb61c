/*
 * Shows the "帖子详情" layout with no setup of its own in any init step.
 */
package com.ixsavik.www.ljjy.activitys;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseActivity;

/**
 * 帖子详情
 */
public class TieDetailActivity extends BaseActivity {


    @Override
    protected int layout() {
        return R.layout.activity_tie_detail;
    }

    @Override
    protected int title() {
        // Returns 0 rather than R.id.title as the other screens do, and this class sets no title
        // text and has no click handler.
        return 0;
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

    }


}
