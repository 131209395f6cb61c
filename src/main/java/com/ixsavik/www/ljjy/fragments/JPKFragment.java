/*
 * Shows a list fragment whose adapter is built in initInData over testDatas. initEndData then
 * fills that same list with 50 placeholder strings and attaches the adapter to lesson_list.
 */
package com.ixsavik.www.ljjy.fragments;

import android.view.View;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.adapters.MainKcAdapter;
import com.ixsavik.www.ljjy.base.BaseV4Fragment;
import com.ixsavik.www.ljjy.commoms.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 精品课
 */

public class JPKFragment extends BaseV4Fragment {

    MyListView lesson_list;
    List<String> testDatas=new ArrayList<>();

    MainKcAdapter mainKcAdapter;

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
        mainKcAdapter=new MainKcAdapter(getActivity(),testDatas);

    }

    @Override
    protected void initView(View rootView) {
        lesson_list= (MyListView) rootView.findViewById(R.id.lesson_list);
    }

    @Override
    protected void initEvent(View rootView) {
    }

    @Override
    protected void initEndData(View rootView) {
        // addTestData clears the list before adding, so each run leaves exactly 50 entries in the
        // list the adapter was given. The adapter is attached only after the list is filled.
        addTestData();
        lesson_list.setAdapter(mainKcAdapter);
    }

    private void addTestData() {
        testDatas.clear();
        for(int i=0;i<50;i++){
            testDatas.add("ces");
        }

    }

    public MyListView getLesson_list() {
        return lesson_list;
    }

    public void setLesson_list(MyListView lesson_list) {
        this.lesson_list = lesson_list;
    }
}
