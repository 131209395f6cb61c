/*
 * Lists YHJF entries in a ListView through YHJFAdapter and opens YHJFDetailActivity when any row
 * is tapped. yhjfList is found in initView and used by both initEvent and initEndData, so it must
 * be set before those run. initEndData adds thirty YHJF objects before building the adapter over
 * the same list.
 */
package com.ixsavik.www.ljjy.activitys;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.adapters.YHJFAdapter;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.beans.YHJF;
import com.ixsavik.www.ljjy.commoms.Title;

import java.util.ArrayList;
import java.util.List;

public class YHJFActivity extends BaseActivity {
    ListView yhjfList;
    List<YHJF> yhjfs = new ArrayList<>();

    YHJFAdapter yhjfAdapter;

    @Override
    protected int layout() {
        return R.layout.activity_yhjf;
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
        yhjfList = (ListView) findViewById(R.id.yhjfList);
    }

    @Override
    protected void initEvent() {
        yhjfList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No position or item is passed, so every row leads to the same detail screen.
                startSimpleActivity(YHJFDetailActivity.class);
            }
        });
    }

    @Override
    protected void initEndData() {
        // Filling the list before the adapter is made means the adapter's first getCount already
        // returns 30.
        addTestYHJF();
        getmTitle().setCenterName("阅后即焚");
        getmTitle().setCenterTextColor(R.color.titleTextColor);
        yhjfAdapter=new YHJFAdapter(this,yhjfs);
        yhjfList.setAdapter(yhjfAdapter);
    }

    private void addTestYHJF() {
        for (int i=0;i<30;i++){
            yhjfs.add(new YHJF());
        }
    }


    @Override
    public void click(Title.TitleClick titleClick) {
        // Only LEFT_IMG_CLICK closes the screen; other values do nothing.
        switch (titleClick) {
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }
}
