package com.ixsavik.www.ljjy.chat.chatUtil;

/**
 * 功能：参数转换
 */
public class ParamsUtil {

    /**
     * A duration as minutes:seconds text, e.g. 125000 ms gives "02:05".
     */
    public static String millsecondsToStr(int milliseconds) {
        int seconds = milliseconds / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The number written in the text, e.g. "75" gives 75.
     */
    public static int getInt(String text) {
        return Integer.parseInt(text);
    }
}
