package com.ixsavik.www.ljjy.chat.chatModle;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;

/**
 * 聊天帮助类：初始化聊天服务，记录账号被移除或在别处登录
 */
public class DemoHelper {
    private static DemoHelper instance = null;

    /**
     * Set when the chat service reports the account removed or signed in elsewhere, cleared on the
     * next sign-in. MainActivity saves them with its state.
     */
    public boolean isAccountRemoved;
    public boolean isConflict;

    public synchronized static DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
                isAccountRemoved = false;
                isConflict = false;
            }

            @Override
            public void onAccountRemoved() {
                isAccountRemoved = true;
            }

            @Override
            public void onLoggedInElsewhere() {
                isConflict = true;
            }
        });
    }

    /**
     * 退出登录
     *
     * @param unbindDeviceToken
     * @param callback may be null
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }
}
