/*
 * Feeds one list view with a mix of item types. Each element picks its layout and holder class
 * from the adapter written for that type. getView inflates rows through infaterView, and reuses a
 * recycled row only if its tag's class name starts with the element's class name. datas collects
 * the simple class names of each type inflated so far, and its size is logged on every getView.
 */
package com.ixsavik.www.ljjy.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseAdapter;
import com.ixsavik.www.ljjy.beans.Picture;
import com.ixsavik.www.ljjy.beans.Showing;
import com.ixsavik.www.ljjy.beans.Tie;
import com.ixsavik.www.ljjy.beans.Video;
import com.ixsavik.www.ljjy.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TuiJianAdapter extends BaseAdapter {

    Activity activity;
    List<?> tuijians;
    /**
     * Holds each class name at most once, in the order each type was first inflated.
     */
    List<String> datas;

    public TuiJianAdapter(Activity activity, List<?> tuijians) {
        datas = new ArrayList<>();
        this.activity = activity;
        this.tuijians = tuijians;
    }

    public void setTuijianData(List<?> tuijians) {
        this.tuijians = tuijians;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tuijians.size();
    }

    @Override
    public Object getItem(int i) {
        return tuijians.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Object data = tuijians.get(i);
        // Stays null when a row is inflated here; only a reused row passes its tag on.
        Object holor = null;
        if (view == null) {
            view = infaterView(data);

        } else {

            if (view != null) {
                // A recycled view is reused only if its holder was made for this item's type (e.g.
                // VideoViewHolor for a Video). A row of another type is replaced by a new one.
                if (!view.getTag().getClass().getSimpleName().startsWith(data.getClass().getSimpleName())) {
                    view = infaterView(data);
                } else {
                    holor = view.getTag();
                }
            }


        }

        setTuiJianDataToUI(i, view, viewGroup, holor);
        // Example: items Video, Tie, Video inflate rows of two types, so datas is [Video, Tie] and
        // the log shows 2.
        LogUtils.d("已加载的类型数" + datas.size());
        return view;
    }

    private View infaterView(Object data) {
        View view = null;
        Object holor = null;
        // Elements must be Video, Picture, Tie or Showing. Any other type leaves view null, and
        // setTag below throws NullPointerException.
        if (data instanceof Video) {
            holor = new VideoAdapter.VideoViewHolor();
            view = LayoutInflater.from(activity).inflate(R.layout.item_video, null);
        } else if (data instanceof Picture) {
            holor = new PictureWordAdapter.PictureWordViewHolor();
            view = LayoutInflater.from(activity).inflate(R.layout.item_picture, null);
        } else if (data instanceof Tie) {

            holor = new TieAdapter.TieViewHolor();
            view = LayoutInflater.from(activity).inflate(R.layout.item_tie, null);
        } else if (data instanceof Showing) {
            holor = new ShowingAdapter.ShowingViewHolor();
            view = LayoutInflater.from(activity).inflate(R.layout.item_showing, null);
        }
        view.setTag(holor);
        // The contains check keeps duplicates out, so datas.size() counts types, not rows.
        if (!datas.contains(data.getClass().getSimpleName())) {
            datas.add(data.getClass().getSimpleName());

        }
        return view;
    }


    private void setTuiJianDataToUI(int i, View view, ViewGroup viewGroup, Object holor) {

    }
}
