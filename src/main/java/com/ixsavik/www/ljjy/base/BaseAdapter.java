package com.ixsavik.www.ljjy.base;

import java.util.List;

/**
 * 功能：基类Adapter
 */

public abstract class BaseAdapter extends android.widget.BaseAdapter {
    /**
     * The list handed in last through setData; subclasses that keep a list of their own override
     * setData to follow it.
     */
    protected List<?> datas;

    protected void setData(List<?> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
}
