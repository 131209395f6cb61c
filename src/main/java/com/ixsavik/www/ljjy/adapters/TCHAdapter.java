/*
 * Feeds a list view from the List<?> tchs, with one item_tch row per element and the position used
 * as the item id. getView inflates a row and tags it with a new TCHViewHolor only when no recycled
 * row is given; otherwise it reads the holder back from the tag. setTCHData replaces the list,
 * then calls notifyDataSetChanged.
 */
package com.ixsavik.www.ljjy.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseAdapter;

import java.util.List;

public class TCHAdapter extends BaseAdapter {

    List<?> tchs;
    Activity activity;

    public TCHAdapter(Activity activity, List<?> tchs) {
        this.activity = activity;
        this.tchs = tchs;

    }

    public void setTCHData(List<?> tchs) {
        this.tchs = tchs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tchs.size();
    }

    @Override
    public Object getItem(int i) {
        return tchs.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids follow positions, so an element's id changes when elements before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TCHViewHolor holor;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_tch, null);
            holor = new TCHViewHolor();
            view.setTag(holor);
        } else {
            holor = (TCHViewHolor) view.getTag();
        }
        setTCHDataToUI(i, view, viewGroup, holor);
        return view;
    }


    private void setTCHDataToUI(int i, View view, ViewGroup viewGroup, TCHViewHolor holor) {

    }

    class TCHViewHolor {

    }
}
