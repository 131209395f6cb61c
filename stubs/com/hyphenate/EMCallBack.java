// Stand-in for the chat SDK: the result of a request to the chat service.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);
}
