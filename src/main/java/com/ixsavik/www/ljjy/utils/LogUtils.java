/*
 * Writes debug messages to the platform log under one fixed tag.
 */
package com.ixsavik.www.ljjy.utils;

import android.util.Log;

/**
 * 功能：日志工具类
 */

public class LogUtils {
    static final String TAG = "ljjy";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
