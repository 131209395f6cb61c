/*
 * Fragment whose whole content is the layout resource passed to setLayId. Every setup hook is
 * empty.
 */
package com.ixsavik.www.ljjy.fragments;

import android.support.v4.app.Fragment;
import android.view.View;

import com.ixsavik.www.ljjy.base.BaseV4Fragment;

public class VipKCTopV4Fragment extends BaseV4Fragment {

    int lay_id;

    /**
     * Returns this so creating the fragment and choosing its layout can be chained. It must be
     * called before layout() is asked for, because lay_id is 0 until then.
     */
    public Fragment setLayId(int lay_id) {
        this.lay_id = lay_id;
        return this;
    }

    @Override
    protected int layout() {
        return lay_id;
    }

    @Override
    protected View setView() {
        return null;
    }

    @Override
    protected void initInData(View rootView) {

    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initEvent(View rootView) {

    }

    @Override
    protected void initEndData(View rootView) {

    }
}
