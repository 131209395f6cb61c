/*
 * Shows 300 mixed items in one ListView through TuiJianAdapter: Video, Picture, Tie and Showing
 * objects in random order, so each load gives a different mix. initView finds the list, and
 * initEndData fills objects before it builds and sets the adapter.
 */
package com.ixsavik.www.ljjy.fragments;

import android.view.View;
import android.widget.ListView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.adapters.TuiJianAdapter;
import com.ixsavik.www.ljjy.base.BaseV4Fragment;
import com.ixsavik.www.ljjy.beans.Picture;
import com.ixsavik.www.ljjy.beans.Showing;
import com.ixsavik.www.ljjy.beans.Tie;
import com.ixsavik.www.ljjy.beans.Video;

import java.util.ArrayList;
import java.util.List;

public class TuiJianFragment extends BaseV4Fragment {
    ListView tuijianList;

    List<Object> objects = new ArrayList<>();

    TuiJianAdapter tuiJianAdapter;

    @Override
    protected int layout() {
        return R.layout.fragment_tuijian;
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
        tuijianList = (ListView) rootView.findViewById(R.id.tuijianList);
    }

    @Override
    protected void initEvent(View rootView) {

    }

    @Override
    protected void initEndData(View rootView) {
        addTestData();

        tuiJianAdapter = new TuiJianAdapter(getActivity(), objects);

        tuijianList.setAdapter(tuiJianAdapter);
    }

    private void addTestData() {
        for (int i = 0; i < 300; i++) {
            // Math.random() falls in [0, 1), so multiplying by 4 and truncating gives 0 to 3. For
            // example, 0.6 gives 2.4, which truncates to 2 and picks Tie.
            int radom = (int) (Math.random() * 4);
            objects.add(radom == 0 ? new Video() : radom == 1 ? new Picture() : radom == 2 ? new Tie() : radom == 3 ? new Showing() : null);
        }
    }
}
