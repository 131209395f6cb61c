/*
 * Feeds a list view from the List<?> showings, giving each element an item_showing row and its
 * position as id. A row passed back for reuse keeps the ShowingViewHolor stored in its tag; a row
 * is inflated and tagged only when none is passed. setShowingData swaps the list before calling
 * notifyDataSetChanged, so getCount and getItem read the new list afterwards.
 */
package com.ixsavik.www.ljjy.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseAdapter;

import java.util.List;

public class ShowingAdapter extends BaseAdapter {

    List<?> showings;
    Activity activity;

    public ShowingAdapter(Activity activity, List<?> showings) {
        this.activity = activity;
        this.showings = showings;
    }

    public void setShowingData(List<?> showings) {
        this.showings = showings;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return showings.size();
    }

    @Override
    public Object getItem(int i) {
        return showings.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ShowingViewHolor holor;
        if (view == null) {
            holor = new ShowingViewHolor();
            view = LayoutInflater.from(activity).inflate(R.layout.item_showing, null);
            view.setTag(holor);
        } else {
            holor = (ShowingViewHolor) view.getTag();
        }
        setShowingDataToUI(i, view, viewGroup, holor);
        return view;
    }
    private void setShowingDataToUI(int i, View view, ViewGroup viewGroup, ShowingViewHolor holor) {

    }

    /**
     * Static, so TuiJianAdapter can create one without a ShowingAdapter. Its simple name begins
     * with Showing, which TuiJianAdapter's reuse check relies on.
     */
    static class ShowingViewHolor {

    }
}
