// Stand-in for the CC video SDK: the error codes its player hands to the error listener.
package com.bokecc.sdk.mobile.exception;

public enum ErrorCode {
    INVALID_REQUEST(-1001), NETWORK_ERROR(-1002), PROCESS_FAIL(-1003);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int Value() {
        return value;
    }
}
