/*
 * Feeds a list view from the List<?> qs, with one row per element and the position as the row id.
 * getView inflates item_qgzx_ds only when no recycled row is passed in, and stores a new
 * QGZXViewHolor as that row's tag. A recycled row gets its holder back from the tag. Either way,
 * the row and its holder go to setQGZXDataToUI. setQGZXData replaces the list and then calls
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

public class QGZXAdapter extends BaseAdapter {
    List<?> qs;
    Activity activity;

    public QGZXAdapter(Activity activity, List<?> qs) {
        this.activity = activity;
        this.qs = qs;
    }

    public void setQGZXData(List<?> qs) {
        this.qs = qs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // qs must not be null, or this throws NullPointerException.
        return qs.size();
    }

    @Override
    public Object getItem(int i) {
        return qs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        QGZXViewHolor holor;
        if (view == null) {
            holor = new QGZXViewHolor();
            view = LayoutInflater.from(activity).inflate(R.layout.item_qgzx_ds, null);
            // The tag lets the else branch find this holder again when the row comes back for
            // reuse.
            view.setTag(holor);
        } else {
            holor = (QGZXViewHolor) view.getTag();
        }
        setQGZXDataToUI(i, view, viewGroup, holor);
        return view;
    }


    private void setQGZXDataToUI(int i, View view, ViewGroup viewGroup, QGZXViewHolor holor) {

    }

    class QGZXViewHolor {

    }
}
