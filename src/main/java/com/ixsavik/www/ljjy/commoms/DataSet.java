/*
 * Keeps the activity's display metrics in a static field, which is null until init runs.
 */
package com.ixsavik.www.ljjy.commoms;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 功能：启动时记录屏幕参数
 */

public class DataSet {
    public static DisplayMetrics displayMetrics;

    public static void init(Activity activity) {
        displayMetrics = activity.getResources().getDisplayMetrics();
    }
}
