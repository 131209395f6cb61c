/*
 * Shows a list of Showing items: initEndData fills the showings list with twenty new Showing
 * objects and binds a ShowingAdapter over that list to showingList.
 */
package com.ixsavik.www.ljjy.fragments;

import android.view.View;
import android.widget.ListView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.adapters.ShowingAdapter;
import com.ixsavik.www.ljjy.base.BaseV4Fragment;
import com.ixsavik.www.ljjy.beans.Showing;

import java.util.ArrayList;
import java.util.List;

/**  热门  **/

public class ShowingFragment extends BaseV4Fragment {

    ListView showingList;

    ShowingAdapter showingAdapter;

    List<Showing> showings = new ArrayList<>();

    @Override
    protected int layout() {
        return R.layout.fragment_showing;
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
        showingList = (ListView) rootView.findViewById(R.id.showingList);
    }

    @Override
    protected void initEvent(View rootView) {

    }

    @Override
    protected void initEndData(View rootView) {
        // The data is added before the adapter is made, so the first layout already has all twenty
        // rows.
        addTestData();
        showingAdapter = new ShowingAdapter(getActivity(), showings);
        showingList.setAdapter(showingAdapter);
    }

    private void addTestData() {
        // Appends twenty default Showing objects; the list is not cleared, so each call adds
        // twenty more.
        for (int i = 0; i < 20; i++) {
            showings.add(new Showing());
        }
    }
}
