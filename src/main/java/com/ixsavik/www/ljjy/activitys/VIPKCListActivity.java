/*
 * Lists course entries in a ListView through KCAdapter and opens VIPKCDetailActivity when any row
 * is tapped. initView must run before initEvent and initEndData, because both use kcList.
 * initEndData sets the title, adds twenty KC objects and only then attaches the adapter over that
 * same list.
 */
package com.ixsavik.www.ljjy.activitys;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.adapters.KCAdapter;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.beans.KC;
import com.ixsavik.www.ljjy.commoms.Title;

import java.util.ArrayList;
import java.util.List;

public class VIPKCListActivity extends BaseActivity {
    ListView kcList;
    List<KC> kcs = new ArrayList<>();

    KCAdapter adapter;

    @Override
    protected int layout() {
        return R.layout.activity_vipkc_list;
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
        kcList = (ListView) findViewById(R.id.kcList);
    }

    @Override
    protected void initEvent() {
        kcList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the target class is passed, so the tapped position and its KC don't reach
                // the detail screen; every row opens the same screen.
                startSimpleActivity(VIPKCDetailActivity.class);
            }
        });
    }

    @Override
    protected void initEndData() {
        getmTitle().setCenterName("课程列表");
        getmTitle().setCenterTextColor(R.color.titleTextColor);
        addTestData();
        // The adapter reads kcs itself, filled just above with 20 items, so the list shows 20
        // rows.
        adapter = new KCAdapter(this, kcs);
        kcList.setAdapter(adapter);
    }

    private void addTestData() {
        for (int i = 0; i < 20; i++) {
            kcs.add(new KC());
        }
    }

    @Override
    public void click(Title.TitleClick titleClick) {
        // Other title click values are ignored.
        switch (titleClick) {
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }
}
