/*
 * Adapts a list of any element type to rows inflated from item_main_lesson, reusing recycled rows
 * through a Holor kept in each row's tag. It extends Android's own BaseAdapter rather than the
 * project's BaseAdapter used by the other adapters; setData replaces the list and calls
 * notifyDataSetChanged.
 */
package com.ixsavik.www.ljjy.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixsavik.www.ljjy.R;

import java.util.List;

public class MainKcAdapter extends BaseAdapter {
    List<?> mainKcs;
    Activity activity;

    public MainKcAdapter(Activity activity, List<?> mainKcs) {
        this.activity = activity;
        this.mainKcs = mainKcs;
    }

    public void setData(List<?> mainKcs) {
        this.mainKcs = mainKcs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list view uses this count to decide which positions to request from getView; a null
        // mainKcs makes it throw NullPointerException.
        return mainKcs.size();
    }

    @Override
    public Object getItem(int position) {
        return mainKcs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holor holor;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_main_lesson, null);
            holor = new Holor();
            convertView.setTag(holor);
        } else {
            // The cast holds because every row this adapter inflates gets a Holor as its tag.
            holor = (Holor) convertView.getTag();
        }
        setDataToUI(position, convertView, parent, holor);
        return convertView;
    }

    private void setDataToUI(int position, View convertView, ViewGroup parent, Holor holor) {

    }


    class Holor {

    }
}
