/*
 * Shows short toasts from any class once init has stored a context; init must run first, because
 * showShortToast reads that stored field.
 */
package com.ixsavik.www.ljjy.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 功能：Toast工具类，init后在任意位置弹出
 */

public class ToastUtil {
    static Context context;

    public static void init(Context context) {
        ToastUtil.context = context.getApplicationContext();
    }

    public static void showShortToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
