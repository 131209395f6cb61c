package com.ixsavik.www.ljjy.utils;

/**
 * 功能：界面间共享的数据
 */

public class DataUtil {
    /**
     * Height in px of MainActivity's bottom menu, kept up to date before each frame.
     */
    static int buttomMenuHeight;

    public static void setButtomMenuHeight(int buttomMenuHeight) {
        DataUtil.buttomMenuHeight = buttomMenuHeight;
    }
}
