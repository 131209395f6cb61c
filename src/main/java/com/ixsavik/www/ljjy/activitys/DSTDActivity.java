/*
 * Shows a scrolling list of DSTD entries under a title bar and opens DSTDDetailActivity when a row
 * is tapped. initView finds the ListView, initEvent wires the row click, and initEndData sets the
 * title, fills the backing list and attaches a DSTDAdapter, so initView must run before the other
 * two. The title's left image closes the screen.
 */
package com.ixsavik.www.ljjy.activitys;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.adapters.DSTDAdapter;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.beans.DSTD;
import com.ixsavik.www.ljjy.commoms.Title;

import java.util.ArrayList;
import java.util.List;

public class DSTDActivity extends BaseActivity{
    ListView dstdList;

    List<DSTD> dstds=new ArrayList<>();
    DSTDAdapter dstdAdapter;

    @Override
    protected int layout() {
        return R.layout.activity_dstd;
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
        dstdList=(ListView) findViewById(R.id.dstdList);
    }

    @Override
    protected void initEvent() {
        dstdList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Every row opens the same detail screen; the tapped position is not passed on.
                startSimpleActivity(DSTDDetailActivity.class);
            }
        });
    }

    @Override
    protected void initEndData() {
        getmTitle().setCenterTextColor(R.color.titleTextColor);
        getmTitle().setCenterName("导师团队");
        // The list is filled before the adapter is built and attached, so all 30 rows are present
        // from the first layout.
        addTestData();
        dstdAdapter=new DSTDAdapter(this,dstds);
        dstdList.setAdapter(dstdAdapter);
    }

    private void addTestData() {
        for(int i=0;i<30;i++){
            dstds.add(new DSTD());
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
