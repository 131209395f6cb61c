/*
 * Gives every screen a fixed startup order and shared helpers. onCreate sets the layout from
 * layout(), binds an AQuery to the activity and runs init: a Title is built only when title() is
 * non-zero, then initInData, initView, initEvent and initEndData run in that order. Each instance
 * registers with BaseApplication on create and leaves on destroy, which lets finishAllActivity
 * reach every open screen. changeFragment tracks the shown fragment in mContent, and the analytics
 * calls in onResume and onPause bracket each visible period.
 */
package com.ixsavik.www.ljjy.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.androidquery.AQuery;
import com.ixsavik.www.ljjy.commoms.Title;
import com.umeng.analytics.MobclickAgent;

/**
 * 功能：基类Activity
 */

public abstract class BaseActivity extends AppCompatActivity implements Title.TitleListener {
    /**
     * The fragment last shown by changeFragment; null until the first call.
     */
    Fragment mContent;
    protected Bundle savedInstanceState;
    AQuery query;
    protected abstract int layout();

    protected abstract int title();

    protected abstract void initEndData();

    protected abstract void initEvent();

    protected abstract void initInData();

    protected abstract void initView();

    Title mTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept because the init hooks take no arguments but may still need the restored state.
        this.savedInstanceState=savedInstanceState;
        setContentView(layout());
        query = new AQuery(this);
        // Runs after setContentView so the hooks can look up views in the inflated layout.
        init();
        BaseApplication.getInstance().addActivity(this);
    }

    private void init() {
        initTitle();
        initInData();
        initView();
        initEvent();
        initEndData();
    }

    private void initTitle() {
        int title = title();
        // Zero means no title bar; mTitle then stays null, so getmTitle returns null unless
        // setmTitle is called.
        if (title != 0) {
            mTitle = new Title(this, title);
            mTitle.setOnTitleListener(this);
        }
    }

    protected View getBaseView() {
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }


    /**
     * 功能描述：传统Activity页面跳转
     *
     * @param clas
     */
    protected void startSimpleActivity(Class<?> clas) {
        Intent intent = new Intent(this, clas);
        startActivity(intent);
    }

    /**
     * 功能描述：带参数Activity页面跳转
     *
     * @param clas
     * @param bundle
     */
    protected void startBundleActivity(Class<?> clas, Bundle bundle) {
        Intent intent = new Intent(this, clas);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void startCallBackResultActivity(Class<?> clas, int requstCode) {
        Intent intent = new Intent(this, clas);
        startActivityForResult(intent, requstCode);
    }

    protected void startCallBackResultBundleActivity(Class<?> clas, int requstCode, Bundle bundle) {
        Intent intent = new Intent(this, clas);
        intent.putExtras(bundle);
        startActivityForResult(intent, requstCode);

    }

    /**
     * Hides rather than replaces, so earlier fragments keep their state. Example: a call with A
     * adds A; a call with B, not yet added, hides A and adds B; a call with A again hides B and
     * shows A. Passing the fragment already shown commits an empty transaction.
     */
    public void changeFragment(int f_id, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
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
    /**
     * The default handler ignores title bar clicks; subclasses override it to react.
     */
    @Override
    public void click(Title.TitleClick titleClick) {

    }

    public Title getmTitle() {
        return mTitle;
    }

    public void setmTitle(Title mTitle) {
        this.mTitle = mTitle;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so each visible period of the screen is
        // reported.
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed screen leaves the list, so the list keeps only live screens.
        BaseApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected AQuery getQuery() {
        return query;
    }

    protected void setQuery(AQuery query) {
        this.query = query;
    }

}
