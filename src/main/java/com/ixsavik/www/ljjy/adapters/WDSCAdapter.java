/*
 * Feeds a list view from the List<?> wdscs, with one item_wdsc row per element, reusing recycled
 * rows and the WDSCViewHolor kept in their tag. New data arrives through the base class's setData.
 * It is overridden here so that wdscs, which getCount and getItem read, is swapped before the base
 * class runs.
 */
package com.ixsavik.www.ljjy.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseAdapter;

import java.util.List;

public class WDSCAdapter extends BaseAdapter{

    Activity activity;
    List<?> wdscs;
    public WDSCAdapter(Activity activity, List<?> wdscs){
        this.activity=activity;
        this.wdscs=wdscs;
    }



    @Override
    protected void setData(List<?> datas) {
        // Assigned before super.setData, so getCount and getItem return the new list from then on.
        this.wdscs=datas;
        super.setData(datas);
    }

    @Override
    public int getCount() {
        return wdscs.size();
    }

    @Override
    public Object getItem(int i) {
        return wdscs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        WDSCViewHolor holor;
        if(view==null){
            holor=new WDSCViewHolor();
             view= LayoutInflater.from(activity).inflate(R.layout.item_wdsc,null);
            view.setTag(holor);
        }else {
            holor= (WDSCViewHolor) view.getTag();
        }
        setDataToUI(i,view,viewGroup,holor);
        return view;
    }


    private void setDataToUI(int i, View view, ViewGroup viewGroup, WDSCViewHolor holor) {

    }

    class WDSCViewHolor{

    }
}
