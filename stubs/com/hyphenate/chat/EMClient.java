// Stand-in for the chat SDK: a client of the in-process chat service (ChatServer).
// getInstance() is this app's client; other instances act as other devices. The app's client
// starts signed in as this device's account, named by the system property "chat.user" ("me" by
// default), as the real SDK keeps the account that signed in before across starts.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.ArrayList;
import java.util.List;

public class EMClient {
    private static EMClient instance;

    String currentUser;
    final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    private final EMContactManager contactManager = new EMContactManager(this);
    private final EMChatManager chatManager = new EMChatManager(this);

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
            instance.currentUser = System.getProperty("chat.user", "me");
            ChatServer.signIn(instance, instance.currentUser);
        }
        return instance;
    }

    /** Plain sign-in: any non-empty user name and password sign in to that account. */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(1, "user name or password is empty");
            return;
        }
        logout(false, null);
        ChatServer.signIn(this, username);
        currentUser = username;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        ChatServer.signOut(this);
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The signed-in user name, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
