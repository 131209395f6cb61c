/*
 * Holds process-wide state: the application singleton, the list of open activities and a
 * background flag. onCreate stores instance first and then initialises the chat helper, the toast
 * utility and the FIR SDK in that order. BaseActivity adds and removes itself from activities, and
 * finishAllActivity walks that list to finish each screen, trims the AQuery cache and kills the
 * process.
 */
package com.ixsavik.www.ljjy.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.androidquery.util.AQUtility;
import com.ixsavik.www.ljjy.chat.chatModle.DemoHelper;
import com.ixsavik.www.ljjy.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import im.fir.sdk.FIR;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 功能：程序管理类
 */

public class BaseApplication extends Application {
    /**
     * Set to this application in initHX just before the chat helper receives it.
     */
    public static Context applicationContext;
    static BaseApplication instance = null;
    List<Activity> activities;
    public final String PREF_USERNAME = "username";
    public static String currentUserNick = "";


    public BaseApplication() {
        this.activities = new ArrayList<>();
    }

    public static BaseApplication getInstance() {

        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls so anything they run can already use getInstance.
        instance = this;
        initHX();
        initTosat();
        inifir();
        initYouZan();

    }

    private void initYouZan() {
    }

    private void inifir() {
        FIR.init(this);
    }

    private void initTosat() {
        ToastUtil.init(this);
    }

    /*
        是否在后台标记
     */
    public boolean softWareIsBackgroundStatus = false;

    public boolean isSoftWareIsBackgroundStatus() {
        return softWareIsBackgroundStatus;
    }

    public void setSoftWareIsBackgroundStatus(boolean softWareIsBackgroundStatus) {
        this.softWareIsBackgroundStatus = softWareIsBackgroundStatus;
    }

    /**
     * 环信SDK初始化
     */
    private void initHX() {
        applicationContext = this;
        DemoHelper.getInstance().init(applicationContext);

    }

    /**
     * Scans the running app processes for the given pid and returns its process name, or null when
     * none matches.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = iterator.next();
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes held in secondary dex files can load when
        // onCreate runs.
        MultiDex.install(this);
    }

    public void addActivity(Activity activity) {
        this.activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        this.activities.remove(activity);
    }

    public void finishAllActivity() {
        // Tells analytics the process is ending before the screens are finished and the process is
        // killed.
        MobclickAgent.onKillProcess(this);
        for (Activity activity : this.activities) {
            if (activity != null)
                activity.finish();

        }
        // Sizes in bytes: once the AQuery cache passes triggerSize it is trimmed toward targetSize
        // in the background.
        long triggerSize = 3000000L;
        long targetSize = 2000000L;
        AQUtility.cleanCacheAsync(this, triggerSize, targetSize);

        // Ends the app's own process once every registered screen has been told to finish.
        int id = android.os.Process.myPid();
        if (id != 0) {
            android.os.Process.killProcess(id);
        }
    }

}
