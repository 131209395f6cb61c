/*
 * Binds a list of any element type to rows inflated from item_dstd, reusing recycled rows through
 * a holder kept in each row's tag. setDSTDData swaps in a new list and calls notifyDataSetChanged,
 * after which the list view asks getCount and getView again.
 */
package com.ixsavik.www.ljjy.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseAdapter;

import java.util.List;

public class DSTDAdapter extends BaseAdapter {
    List<?> ds;
    Activity activity;

    public DSTDAdapter(Activity activity, List<?> ds) {
        this.activity = activity;
        this.ds = ds;
    }

    public void setDSTDData(List<?> ds) {
        this.ds = ds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null ds makes this throw NullPointerException, so a list must be set before the
        // adapter is attached.
        return ds.size();
    }

    @Override
    public Object getItem(int position) {
        return ds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DSTDViewHolor dstdViewHolor;
        if (convertView == null) {
            dstdViewHolor = new DSTDViewHolor();
            // Inflated with a null parent, so layout_ attributes on the item's root element are
            // not applied as layout params.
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
