/*
 * Shows the "情感咨询" (emotional counselling) screen: a list view bound through a QGZXAdapter to a
 * list of QGZX items. initView looks up qgzx_dsList. initEndData sets the title text and colour,
 * adds 30 default QGZX objects and attaches the adapter, so initView must already have run. The
 * left title image closes the screen.
 */
package com.ixsavik.www.ljjy.activitys;

import android.widget.ListView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.adapters.QGZXAdapter;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.beans.QGZX;
import com.ixsavik.www.ljjy.commoms.Title;

import java.util.ArrayList;
import java.util.List;

/**
 * 情感咨询
 */
public class QGZXActivity extends BaseActivity {

    ListView qgzx_dsList;

    QGZXAdapter qgzxAdapter;
    /**
     * Passed as is to qgzxAdapter, so it is filled before the adapter is created.
     */
    List<QGZX> qgzxes = new ArrayList<QGZX>();

    @Override
    protected int layout() {
        return R.layout.activity_qgzx;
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
        qgzx_dsList = (ListView) findViewById(R.id.qgzx_dsList);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initEndData() {
        getmTitle().setCenterTextColor(R.color.titleTextColor);
        getmTitle().setCenterName("情感咨询");

        addTestData();
        qgzxAdapter = new QGZXAdapter(this, qgzxes);
        qgzx_dsList.setAdapter(qgzxAdapter);
    }

    private void addTestData() {
        for(int i = 0 ; i < 30 ; i++){
            qgzxes.add(new QGZX());
        }
    }

    @Override
    public void click(Title.TitleClick titleClick) {
        // Other title clicks are ignored.
        switch (titleClick){
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }
}
