/*
 * Shows the "同城会" screen: a list view bound through a TCHAdapter to a list of TCH items. initView
 * finds the list. initEvent makes every row open TCHDetailActivity. initEndData sets the title,
 * adds 30 default TCH objects and attaches the adapter. Both initEvent and initEndData dereference
 * tchList, so initView must run before either. The left title image closes the screen.
 */
package com.ixsavik.www.ljjy.activitys;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.adapters.TCHAdapter;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.beans.TCH;
import com.ixsavik.www.ljjy.commoms.Title;

import java.util.ArrayList;
import java.util.List;

/**
 * 同城会
 */
public class TCHActivity extends BaseActivity {

    ListView tchList;

    TCHAdapter tchAdapter;
    /**
     * Shared with tchAdapter, which is created over this same list in initEndData.
     */
    List<TCH> tches = new ArrayList<TCH>();

    @Override
    protected int layout() {
        return R.layout.activity_tch;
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
        tchList = (ListView) findViewById(R.id.tchList);
    }

    @Override
    protected void initEvent() {
        tchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position is not passed on, so each row opens the same detail screen.
                startSimpleActivity(TCHDetailActivity.class);
            }
        });
    }

    @Override
    protected void initEndData() {
        getmTitle().setCenterName("同城会");
        getmTitle().setCenterTextColor(R.color.titleTextColor);

        addTestData();
        tchAdapter = new TCHAdapter(this, tches);
        tchList.setAdapter(tchAdapter);

    }

    private void addTestData() {
        for(int i = 0 ; i < 30 ; i++){
            tches.add(new TCH());
        }
    }

    @Override
    public void click(Title.TitleClick titleClick) {
        // Only the left title image is handled.
        switch (titleClick) {
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }
}
