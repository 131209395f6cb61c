/*
 * Shows the "我的收藏" (my favourites) screen: a list view bound through a WDSCAdapter to a list of
 * WDSC items. initView finds the list view. initEndData sets the title, adds 20 default WDSC
 * objects and attaches the adapter, so it relies on initView having run. Tapping the left title
 * image closes the screen.
 */
package com.ixsavik.www.ljjy.activitys;

import android.widget.ListView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.adapters.WDSCAdapter;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.beans.WDSC;
import com.ixsavik.www.ljjy.commoms.Title;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MySCActivity extends BaseActivity {

    ListView wdscList;

    WDSCAdapter wdscAdapter;
    /**
     * Shared with wdscAdapter, which is created over this same list.
     */
    List<WDSC> wdscs = new ArrayList<WDSC>();

    @Override
    protected int layout() {
        return R.layout.activity_mysc;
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
        wdscList = (ListView) findViewById(R.id.wdscList);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initEndData() {
        getmTitle().setCenterName("我的收藏");
        getmTitle().setCenterTextColor(R.color.titleTextColor);

        addTestData();
        wdscAdapter = new WDSCAdapter(this, wdscs);
        wdscList.setAdapter(wdscAdapter);
    }

    private void addTestData() {
        for(int i = 0 ; i < 20 ; i++){
            wdscs.add(new WDSC());
        }
    }

    @Override
    public void click(Title.TitleClick titleClick) {
        // Any title click other than the left image falls through with no effect.
        switch (titleClick){
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }
}
