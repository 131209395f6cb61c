/*
 * Binds a list of any element type to rows inflated from item_dstd, the same row layout
 * DSTDAdapter uses, with a holder kept in each recycled row's tag. setDSTDData replaces the list
 * and calls notifyDataSetChanged, after which getCount, getItem and getView read the new list.
 */
package com.ixsavik.www.ljjy.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseAdapter;

import java.util.List;

public class GZAdapter extends BaseAdapter {
    List<?> ds;
    Activity activity;

    public GZAdapter(Activity activity, List<?> ds) {
        this.activity = activity;
        this.ds = ds;
    }

    /**
     * Keeps the given list itself; later changes the caller makes to it need another
     * notifyDataSetChanged before they show.
     */
    public void setDSTDData(List<?> ds) {
        this.ds = ds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ds.size();
    }

    @Override
    public Object getItem(int position) {
        return ds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DSTDViewHolor dstdViewHolor;
        // Rows come back here recycled after scrolling; the tag cast holds because only this
        // method sets tags on the rows it inflates.
        if (convertView == null) {
            dstdViewHolor = new DSTDViewHolor();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_dstd, null);
            convertView.setTag(dstdViewHolor);
        } else {
            dstdViewHolor = (DSTDViewHolor) convertView.getTag();
        }
        setDSTDDataToUI(position, convertView, parent, dstdViewHolor);
        return convertView;
    }

    private void setDSTDDataToUI(int position, View convertView, ViewGroup parent, DSTDViewHolor dstdViewHolor) {

    }


    class DSTDViewHolor {

    }
}
