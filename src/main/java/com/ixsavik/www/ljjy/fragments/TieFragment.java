/*
 * Lists twenty Tie objects through TieAdapter and opens TieDetailActivity when any row is tapped.
 * initView finds the list and initEvent attaches the click handler. initEndData fills ties and
 * then builds and sets the adapter, so the adapter is only created once its data exists.
 */
package com.ixsavik.www.ljjy.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.activitys.TieDetailActivity;
import com.ixsavik.www.ljjy.adapters.TieAdapter;
import com.ixsavik.www.ljjy.base.BaseV4Fragment;
import com.ixsavik.www.ljjy.beans.Tie;

import java.util.ArrayList;
import java.util.List;

public class TieFragment extends BaseV4Fragment {
    TieAdapter tieAdapter;

    ListView tieList;

    List<Tie> ties = new ArrayList<>();

    @Override
    protected int layout() {
        return R.layout.fragment_tie;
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
        tieList = (ListView) rootView.findViewById(R.id.tieList);
    }

    @Override
    protected void initEvent(View rootView) {
        tieList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position and id are ignored. Every row opens the same screen, and
                // nothing is passed about which item was chosen.
                startSimpleActivity(TieDetailActivity.class);
            }
        });
    }

    @Override
    protected void initEndData(View rootView) {
        addTestData();

        tieAdapter = new TieAdapter(getActivity(), ties);

        tieList.setAdapter(tieAdapter);
    }

    private void addTestData() {
        for (int i = 0; i < 20; i++) {
            ties.add(new Tie());
        }
    }
}
