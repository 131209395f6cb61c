/*
 * Binds a list of any element type to rows inflated from item_order, reusing recycled rows through
 * an OrderViewHolor kept in each row's tag. setMyOrderData replaces the list reference and calls
 * notifyDataSetChanged, after which getCount, getItem and getView read the new list.
 */
package com.ixsavik.www.ljjy.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseAdapter;

import java.util.List;

public class MyOrderAdapter extends BaseAdapter {
    List<?> myorders;
    Activity activity;

    /**
     * Keeps the caller's list itself rather than a copy, so the caller and the adapter see the
     * same elements.
     */
    public MyOrderAdapter(Activity activity, List<?> myoders) {
        this.activity = activity;
        this.myorders = myoders;
    }

    public void setMyOrderData(List<?> myoders) {
        this.myorders = myoders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return myorders.size();
    }

    @Override
    public Object getItem(int position) {
        return myorders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id is not tied to any one order item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolor orderViewHolor;
        if (convertView == null) {
            orderViewHolor = new OrderViewHolor();
            // A null parent here means the item root's layout_ attributes are not applied as
            // layout params.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_order, null);
            convertView.setTag(orderViewHolor);
        } else {
            orderViewHolor = (OrderViewHolor) convertView.getTag();
        }
        setMyOrderDataToUI(position, convertView, parent, orderViewHolor);
        return convertView;
    }

    private void setMyOrderDataToUI(int position, View convertView, ViewGroup parent, OrderViewHolor orderViewHolor) {

    }


    class OrderViewHolor {

    }
}
