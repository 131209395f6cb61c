/*
 * Feeds a list view from the List<?> ys, with one item_yhjf row per element and the position as
 * item id. getView inflates and tags a new YHJFViewHolor only when no recycled row is passed; a
 * recycled row yields its holder from the tag. setYHJFData swaps ys and calls
 * notifyDataSetChanged.
 */
package com.ixsavik.www.ljjy.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseAdapter;

import java.util.List;

public class YHJFAdapter extends BaseAdapter{

    Activity activity;
    List<?> ys;

    public YHJFAdapter(Activity activity, List<?> ys) {
        this.activity = activity;
        this.ys = ys;
    }

    public void setYHJFData(List<?> ys) {
        this.ys = ys;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ys.size();
    }

    @Override
    public Object getItem(int i) {
        return ys.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        YHJFViewHolor holor;
        if (view == null) {
            holor = new YHJFViewHolor();
            view = LayoutInflater.from(activity).inflate(R.layout.item_yhjf, null);
            view.setTag(holor);
        } else {
            // The cast requires every recycled row to come from this adapter's getView, whose tag
            // is always a YHJFViewHolor.
            holor = (YHJFViewHolor) view.getTag();
        }

        setYHJFDataToUI(i, view, viewGroup, holor);

        return view;
    }


    private void setYHJFDataToUI(int i, View view, ViewGroup viewGroup, YHJFViewHolor holor) {

    }

    class YHJFViewHolor{

    }

}
