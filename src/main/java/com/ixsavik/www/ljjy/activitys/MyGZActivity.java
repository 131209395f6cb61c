/*
 * Shows a list of DSTD entries through a GZAdapter under a title bar, with no row click handling.
 * initView finds the ListView, and initEndData sets the title, fills the list and attaches the
 * adapter, so initView must run first. The title's left image closes the screen.
 */
package com.ixsavik.www.ljjy.activitys;

import android.widget.ListView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.adapters.GZAdapter;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.beans.DSTD;
import com.ixsavik.www.ljjy.commoms.Title;

import java.util.ArrayList;
import java.util.List;

public class MyGZActivity extends BaseActivity{
    ListView gzList;

    List<DSTD> gzs=new ArrayList<>();
    GZAdapter gzAdapter;

    @Override
    protected int layout() {
        return R.layout.activity_mygz;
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
        gzList=(ListView) findViewById(R.id.gzList);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initEndData() {

        getmTitle().setCenterTextColor(R.color.titleTextColor);
        getmTitle().setCenterName("我的关注");
        addTestData();
        gzAdapter=new GZAdapter(this,gzs);
        gzList.setAdapter(gzAdapter);

    }

    /**
     * Adds 30 default-constructed DSTD objects before initEndData builds the adapter over gzs, so
     * the list shows 30 rows.
     */
    private void addTestData() {
        for(int i=0;i<30;i++){
            gzs.add(new DSTD());
        }
    }

    @Override
    public void click(Title.TitleClick titleClick) {
        // Only the left image click is handled; other title clicks do nothing.
        switch (titleClick){
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }
}
