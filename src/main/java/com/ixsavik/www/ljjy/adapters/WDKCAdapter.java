/*
 * Feeds a list view from the List<?> wdkcs, with one item_wdkc row per element and the position as
 * item id. A row is inflated and tagged with a new WDKCViewHolor only when the list view passes no
 * recycled row; otherwise the holder comes back from the tag. setWDKCData replaces the list and
 * calls notifyDataSetChanged.
 */
package com.ixsavik.www.ljjy.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseAdapter;

import java.util.List;

public class WDKCAdapter extends BaseAdapter {
    List<?> wdkcs;
    Activity activity;
    public WDKCAdapter(Activity activity, List<?> wdkcs) {
        this.wdkcs = wdkcs;
        this.activity=activity;
    }

    public void setWDKCData(List<?> wdkcs) {
        this.wdkcs = wdkcs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return wdkcs.size();
    }

    @Override
    public Object getItem(int i) {
        return wdkcs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        WDKCViewHolor holor;
        if (view == null) {
            holor = new WDKCViewHolor();
            // Inflated with no parent, so nothing is attached here; the list view attaches the
            // returned row.
            view = LayoutInflater.from(activity).inflate(R.layout.item_wdkc, null);
            view.setTag(holor);
        } else {
            holor = (WDKCViewHolor) view.getTag();
        }
        setWDKCDataToUI(i, view, viewGroup, holor);
        return view;
    }


    private void setWDKCDataToUI(int i, View view, ViewGroup viewGroup, WDKCViewHolor holor) {

    }

    class WDKCViewHolor{

    }

}
