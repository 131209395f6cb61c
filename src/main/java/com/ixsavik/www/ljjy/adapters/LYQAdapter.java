/*
 * Binds a list to rows inflated from item_lyq, each holding a content group whose first three
 * children are alternative content views. Every time a row is bound, setLYQDataToUI picks one of
 * the three at random and shows only that child. The class also carries three public height values
 * and a boolean flag, each with a getter and setter.
 */
package com.ixsavik.www.ljjy.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseAdapter;

import java.util.List;

public class LYQAdapter extends BaseAdapter {
    List<?> lyqs;
    Activity activity;
    public int picContentHeight = 0;
    public int videoContentHeight = 0;
    public int voiceContentHeight = 0;
    boolean flag=false;

    public LYQAdapter(Activity activity, List<?> lyqs) {
        this.activity = activity;
        this.lyqs = lyqs;
    }

    public void setLYQData(List<?> lyqs) {
        this.lyqs = lyqs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lyqs.size();
    }

    @Override
    public Object getItem(int position) {
        return lyqs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LYQViewHolor lyqViewHolor;

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_lyq, null);
            lyqViewHolor = new LYQViewHolor();
            // The content group is looked up once when the row is inflated and kept in the holder,
            // so recycled rows reuse it without another findViewById.
            lyqViewHolor.viewGroup = (ViewGroup) convertView.findViewById(R.id.item_lyq_content);
            convertView.setTag(lyqViewHolor);
        } else {
            lyqViewHolor = (LYQViewHolor) convertView.getTag();

        }
        setLYQDataToUI(position, convertView, parent, lyqViewHolor);
        return convertView;
    }

    private void setLYQDataToUI(int position, View convertView, ViewGroup parent, LYQViewHolor lyqViewHolor) {
        // Math.random returns a value in [0, 1), so multiplying by 3 and casting to int gives 0, 1
        // or 2; for example 0.72 gives 2.16, which truncates to 2 and shows the third child. The
        // choice ignores position, so the same item can show a different child each time it is
        // rebound.
        int show_id=(int) (Math.random()*3);
        // Assumes item_lyq_content has at least three children; getChildAt returns null for a
        // missing index, and setVisibility on that null would throw NullPointerException.
        View picContnet=lyqViewHolor.viewGroup.getChildAt(0);
        View videoContent=lyqViewHolor.viewGroup.getChildAt(1);
        View voiceConntent=lyqViewHolor.viewGroup.getChildAt(2);

        // Each case sets all three children, so a recycled row never keeps visibility left over
        // from its previous position; GONE rather than INVISIBLE means the hidden children take no
        // space.
        switch (show_id){
            case 0:
                picContnet.setVisibility(View.VISIBLE);
                videoContent.setVisibility(View.GONE);
                voiceConntent.setVisibility(View.GONE);
                break;
            case 1:
                picContnet.setVisibility(View.GONE);
                videoContent.setVisibility(View.VISIBLE);
                voiceConntent.setVisibility(View.GONE);
                break;
            case 2:
                picContnet.setVisibility(View.GONE);
                videoContent.setVisibility(View.GONE);
                voiceConntent.setVisibility(View.VISIBLE);
                break;
        }

    }

    class LYQViewHolor {
        ViewGroup viewGroup;
    }

    public int getPicContentHeight() {
        return picContentHeight;
    }

    public void setPicContentHeight(int picContentHeight) {
        this.picContentHeight = picContentHeight;
    }

    public int getVideoContentHeight() {
        return videoContentHeight;
    }

    public void setVideoContentHeight(int videoContentHeight) {
        this.videoContentHeight = videoContentHeight;
    }

    public int getVoiceContentHeight() {
        return voiceContentHeight;
    }

    public void setVoiceContentHeight(int voiceContentHeight) {
        this.voiceContentHeight = voiceContentHeight;
    }

    public boolean isF() {
        return flag;
    }

    public void setF(boolean flag) {
        this.flag = flag;
    }
}
