/*
 * Shows a ListView of Picture items through PictureWordAdapter. initEndData fills the shared
 * pictures list with newly constructed Picture objects and then attaches a new adapter built over
 * that list.
 */
package com.ixsavik.www.ljjy.fragments;

import android.view.View;
import android.widget.ListView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.adapters.PictureWordAdapter;
import com.ixsavik.www.ljjy.base.BaseV4Fragment;
import com.ixsavik.www.ljjy.beans.Picture;

import java.util.ArrayList;
import java.util.List;

/**  看图识字  **/

public class PictureWordFragment extends BaseV4Fragment {

    ListView pictureList;

    PictureWordAdapter pictureWordAdapter;

    /**
     * This same list object is handed to the adapter, so refilling it changes what the adapter is
     * given.
     */
    List<Picture> pictures = new ArrayList<Picture>();

    @Override
    protected int layout() {
        return R.layout.fragment_picture;
    }

    @Override
    protected View setView() {
        return null;
    }

    @Override
    protected void initInData(View rootView) {

    }

    @Override
    protected void initView(View rootView) {
        pictureList = (ListView) rootView.findViewById(R.id.pictureList);
    }

    @Override
    protected void initEvent(View rootView) {

    }

    @Override
    protected void initEndData(View rootView) {
        // Fills the list with 50 blank Picture entries, afresh on each call of initEndData.
        addTestData();
        // A new adapter is built on every call of initEndData, around the same pictures list.
        pictureWordAdapter = new PictureWordAdapter(getActivity(), pictures);
        pictureList.setAdapter(pictureWordAdapter);
    }

    private void addTestData(){
        // Clearing first keeps the count at 50 on every call, rather than adding 50 each time.
        pictures.clear();
        for(int i = 0; i < 50; i++){
            pictures.add(new Picture());
        }
    }
}
