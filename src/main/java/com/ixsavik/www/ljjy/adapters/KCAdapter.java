/*
 * Adapts a list of KC beans to rows inflated from item_vip_kc, reusing recycled rows through a
 * holder stored as each row's tag. VIPKCListActivity builds it over its own kcs list; setKCData
 * replaces the list and calls notifyDataSetChanged so the rows are redrawn.
 */
package com.ixsavik.www.ljjy.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseAdapter;
import com.ixsavik.www.ljjy.beans.KC;

import java.util.List;

public class KCAdapter extends BaseAdapter {
    List<KC> kcs;
    Activity activity;

    public KCAdapter(Activity activity, List<KC> kcs) {
        this.kcs = kcs;
        this.activity = activity;
    }

    public void setKCData(List<KC> kcs) {
        this.kcs = kcs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return kcs.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the KC at the position; an index outside 0 to size minus one throws from the
        // list.
        return kcs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KCViewHolor kcViewHolor;
        if (convertView == null) {
            // The row is inflated before its holder is created; neither step reads the other, so
            // the order has no effect.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_vip_kc, null);
            kcViewHolor = new KCViewHolor();
            convertView.setTag(kcViewHolor);
        } else {
            kcViewHolor = (KCViewHolor) convertView.getTag();
        }
        setKcDataToUI(position, convertView, parent, kcViewHolor);
        return convertView;
    }

    private void setKcDataToUI(int position, View convertView, ViewGroup parent, KCViewHolor kcViewHolor) {

    }

    class KCViewHolor {

    }
}
