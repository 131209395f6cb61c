/*
 * Base for framework (android.app) fragments with the same hook order as BaseActivity.
 * onCreateView supplies the root view: inflated from layout() when that is non-zero, otherwise
 * taken from setView(), otherwise none. onActivityCreated then passes that view through
 * initInData, initView, initEvent and initEndData. Helpers start activities from the host
 * activity, and replaceFragment swaps content while tracking the shown fragment in mContent.
 */
package com.ixsavik.www.ljjy.base;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;

/**
 * 功能：基类Fragment
 */

public abstract class BaseFragment extends Fragment {
    /**
     * The fragment last shown through replaceFragment by this instance; null until its first call.
     */
    Fragment mContent;
    /**
     * 功能描述：得到布局ID
     *
     * @return
     */
    protected abstract int layout();

    protected abstract void initEndData(View view);

    protected abstract void initEvent(View view);

    protected abstract void initInData(View view);

    protected abstract void initView(View view);

    protected abstract View setView();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-zero id wins; with layout() returning 0, setView() is called once to test it and
        // again to return it.
        if (layout() != 0) {

            return inflater.inflate(layout(), container, false);
        } else if (setView() != null) {
            return setView();
        } else {
            return null;
        }

    }

    private void init(View base_view) {
        initInData(base_view);
        initView(base_view);
        initEvent(base_view);
        initEndData(base_view);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getBaseView yields the view built there; if none was built,
        // every hook receives null.
        init(getBaseView());
    }

    protected void startSimpleActivity(Class<?> clas) {
        Intent intent = new Intent(getActivity(), clas);
        startActivity(intent);
    }

    /**
     * 功能描述：带参数Activity页面跳转
     *
     * @param clas
     * @param bundle
     */
    protected void startBundleActivity(Class<?> clas, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clas);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void startCallBackResultActivity(Class<?> clas, int requstCode) {
        Intent intent = new Intent(getActivity(), clas);
        startActivityForResult(intent, requstCode);
    }

    protected void startCallBackResultBundleActivity(Class<?> clas, int requstCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clas);
        intent.putExtras(bundle);
        startActivityForResult(intent, requstCode);


    }

    protected View getBaseView() {

        return getView();

    }

    /**
     * Builds a new AQuery around the current root view on each call rather than caching one.
     */
    protected AQuery getQuery() {
        return new AQuery(getView());

    }


    /**
     * Uses the host activity's fragment manager, so f_id must be a container in the activity's
     * layout. It hides the shown fragment and adds or shows the new one, the same way
     * BaseActivity.changeFragment does.
     */
    protected void replaceFragment(int f_id, Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (mContent != null) {
            if (mContent != fragment) {
                if (!fragment.isAdded()) {
                    fragmentTransaction.hide(mContent).add(f_id, fragment);
                } else {
                    fragmentTransaction.hide(mContent).show(fragment);
                }
                mContent = fragment;
            }
        } else {
            fragmentTransaction.add(f_id, fragment);
            mContent = fragment;
        }
        fragmentTransaction.commit();

    }


}
