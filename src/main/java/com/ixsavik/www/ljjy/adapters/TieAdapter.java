/*
 * Feeds a list view from the List<?> ties, with one item_tie row per element. A new row is
 * inflated only when the list view passes no recycled row, and it carries a TieViewHolor as its
 * tag; a recycled row hands that holder back. setTieData swaps the list and calls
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

public class TieAdapter extends BaseAdapter {

    Activity activity;
    List<?> ties;

    public TieAdapter(Activity activity, List<?> ties) {
        this.activity = activity;
        this.ties = ties;
    }

    public void setTieData(List<?> ties) {
        this.ties = ties;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ties.size();
    }

    @Override
    public Object getItem(int i) {
        return ties.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TieViewHolor holor;
        if (view == null) {
            holor = new TieViewHolor();
            view = LayoutInflater.from(activity).inflate(R.layout.item_tie, null);
            view.setTag(holor);
        } else {
            holor = (TieViewHolor) view.getTag();
        }
        setTieDataToUI(i, view, viewGroup, holor);
        return view;
    }

    private void setTieDataToUI(int i, View view, ViewGroup viewGroup, TieViewHolor holor) {

    }

    /**
     * Static, so TuiJianAdapter can build it for Tie items too. Because its simple name starts
     * with Tie, TuiJianAdapter can reuse such a row.
     */
    static class TieViewHolor {

    }
}
