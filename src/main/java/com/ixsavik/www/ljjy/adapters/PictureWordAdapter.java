/*
 * Binds a list of any element type to rows inflated from item_picture, reusing recycled rows
 * through a holder stored in each row's tag. There are two setPictureData methods: the public one
 * takes a new list and calls notifyDataSetChanged, and the private four-argument one is what
 * getView calls to bind a row.
 */
package com.ixsavik.www.ljjy.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseAdapter;

import java.util.List;

public class PictureWordAdapter extends BaseAdapter {
    List<?> pictures;
    Activity activity;

    public PictureWordAdapter(Activity activity, List<?> pictures) {
        this.activity=activity;
        this.pictures=pictures;
    }

    /**
     * Passing null here makes the next getCount throw NullPointerException.
     */
    public void setPictureData(List<?> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PictureWordViewHolor pictureWordViewHolor;
        if (convertView == null) {
            pictureWordViewHolor=new PictureWordViewHolor();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_picture, null);
            convertView.setTag(pictureWordViewHolor);
        } else {
            pictureWordViewHolor= (PictureWordViewHolor) convertView.getTag();
        }
        // With four arguments this call resolves to the private overload, not the public one that
        // replaces the list, so binding a row never swaps the data.
        setPictureData(position, convertView, parent, pictureWordViewHolor);
        return convertView;
    }

    private void setPictureData(int position, View convertView, ViewGroup parent, PictureWordViewHolor pictureWordViewHolor) {

    }


    /**
     * Static, so each holder carries no reference to its adapter.
     */
    static class PictureWordViewHolor {

    }
}
