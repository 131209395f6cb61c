/*
 * Shows the "我的课程" (my courses) screen: a list view bound through a WDKCAdapter to a list of WDKC
 * items. initView looks up the list view. initEndData then sets the title text and colour, adds 20
 * default WDKC objects and attaches the adapter, so it depends on initView having already run.
 * Tapping the left title image closes the screen.
 */
package com.ixsavik.www.ljjy.activitys;

import android.widget.ListView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.adapters.WDKCAdapter;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.beans.WDKC;
import com.ixsavik.www.ljjy.commoms.Title;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程
 */
public class MyKCActivity extends BaseActivity {

    ListView wdkcList;

    WDKCAdapter wdkcAdapter;
    /**
     * The same list object is passed to wdkcAdapter, so it must be filled before the adapter is
     * attached.
     */
    List<WDKC> wdkcs = new ArrayList<WDKC>();

    @Override
    protected int layout() {
        return R.layout.activity_mykc;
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
        wdkcList = (ListView) findViewById(R.id.wdkcList);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initEndData() {
        getmTitle().setCenterTextColor(R.color.titleTextColor);
        getmTitle().setCenterName("我的课程");

        addTestData();
        wdkcAdapter = new WDKCAdapter(this, wdkcs);
        wdkcList.setAdapter(wdkcAdapter);

    }

    private void addTestData() {
        for(int i = 0 ; i < 20 ; i++){
            wdkcs.add(new WDKC());
        }
    }

    /**
     * Only the left title image is handled; any other title click does nothing here.
     */
    @Override
    public void click(Title.TitleClick titleClick) {
        switch (titleClick){
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }
}
