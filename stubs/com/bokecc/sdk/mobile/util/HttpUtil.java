// Stand-in for the CC video SDK: the log level of its requests (DETAIL logs each play address).
package com.bokecc.sdk.mobile.util;

public class HttpUtil {

    public enum HttpLogLevel {
        DETAIL
    }

    public static HttpLogLevel LOG_LEVEL;
}
