/*
 * Shows a MyListView backed by MainKcAdapter and filled with five copies of one string. initInData
 * builds the adapter over testDatas, initView finds the list, and initEndData fills the list and
 * attaches the adapter, so both earlier hooks must have run before initEndData.
 */
package com.ixsavik.www.ljjy.fragments;

import android.view.View;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.adapters.MainKcAdapter;
import com.ixsavik.www.ljjy.base.BaseV4Fragment;
import com.ixsavik.www.ljjy.commoms.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ZTFragment extends BaseV4Fragment {
    MyListView lesson_list;

    MainKcAdapter mainKcAdapter;

    List<String> testDatas = new ArrayList<>();

    @Override
    protected int layout() {
        return R.layout.fragment_kc_kind_card;
    }

    @Override
    protected View setView() {
        return null;
    }

    @Override
    protected void initInData(View rootView) {
        // The adapter gets the list while it is still empty. The list is later filled in place
        // rather than replaced, so this same instance is the one that holds the rows.
        mainKcAdapter = new MainKcAdapter(getActivity(), testDatas);
    }

    @Override
    protected void initView(View rootView) {
        lesson_list = (MyListView) rootView.findViewById(R.id.lesson_list);
    }

    @Override
    protected void initEvent(View rootView) {

    }

    @Override
    protected void initEndData(View rootView) {
        addTestData();

        lesson_list.setAdapter(mainKcAdapter);
    }

    private void addTestData() {
        // Clearing first means a repeated call still leaves five rows, not ten.
        testDatas.clear();

        for (int i = 0; i < 5; i++)
            testDatas.add("ces");
    }

    public MyListView getLesson_list() {
        return lesson_list;
    }

    public void setLesson_list(MyListView lesson_list) {
        this.lesson_list = lesson_list;
    }
}
