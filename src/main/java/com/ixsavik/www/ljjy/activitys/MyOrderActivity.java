/*
 * Shows the "我的订单" (my orders) screen: a list view bound through a MyOrderAdapter to a list of
 * Order items. initView finds the list view. initEndData sets the title text and colour, adds 20
 * default Order objects and attaches the adapter, so initView must run before it. The left title
 * image closes the screen.
 */
package com.ixsavik.www.ljjy.activitys;

import android.widget.ListView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.adapters.MyOrderAdapter;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.beans.Order;
import com.ixsavik.www.ljjy.commoms.Title;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {

    ListView wdddList;


    MyOrderAdapter myOrderAdapter;
    /**
     * The adapter is built over this same list object, so it is filled first in initEndData.
     */
    List<Order> orders = new ArrayList<Order>();

    @Override
    protected int layout() {
        return R.layout.activity_myorder;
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
        wdddList = (ListView) findViewById(R.id.wdddList);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initEndData() {
        getmTitle().setCenterName("我的订单");
        getmTitle().setCenterTextColor(R.color.titleTextColor);

        addTestData();
        myOrderAdapter = new MyOrderAdapter(this, orders);
        wdddList.setAdapter(myOrderAdapter);
    }

    private void addTestData() {
        for(int i = 0 ; i < 20 ; i++){
            orders.add(new Order());
        }
    }

    @Override
    public void click(Title.TitleClick titleClick) {
        // Only LEFT_IMG_CLICK has a case; other title clicks are ignored.
        switch (titleClick){
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }
}
