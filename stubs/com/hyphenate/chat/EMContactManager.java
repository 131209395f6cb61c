// Stand-in for the chat SDK: a client's contacts on the in-process chat service.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMContactListener;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    private final EMClient client;
    private EMContactListener contactListener;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    public void setContactListener(EMContactListener contactListener) {
        this.contactListener = contactListener;
    }

    /** Drops the listener if it is the one set. */
    public void removeContactListener(EMContactListener contactListener) {
        if (this.contactListener == contactListener) {
            this.contactListener = null;
        }
    }

    /**
     * Makes the two accounts contacts of each other and tells the other one's client. The
     * callback may be null.
     */
    public void addContact(String username, EMCallBack callback) {
        String me = client.currentUser;
        if (me == null) {
            if (callback != null) {
                callback.onError(2, "not signed in");
            }
            return;
        }
        synchronized (ChatServer.class) {
            ChatServer.account(me).contacts.add(username);
            ChatServer.account(username).contacts.add(me);
        }
        EMContactListener other = listenerOf(username);
        if (other != null) {
            other.onContactAdded(me);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Ends the contact both ways and tells the other account's client. */
    public void deleteContact(String username) {
        String me = client.currentUser;
        synchronized (ChatServer.class) {
            ChatServer.account(me).contacts.remove(username);
            ChatServer.account(username).contacts.remove(me);
        }
        EMContactListener other = listenerOf(username);
        if (other != null) {
            other.onContactDeleted(me);
        }
    }

    /** The signed-in account's contacts; none when signed out. */
    public List<String> getAllContactsFromServer() {
        synchronized (ChatServer.class) {
            return client.currentUser == null ? new ArrayList<String>()
                    : new ArrayList<>(ChatServer.account(client.currentUser).contacts);
        }
    }

    private static EMContactListener listenerOf(String username) {
        EMClient other = ChatServer.account(username).client;
        return other == null ? null : other.contactManager().contactListener;
    }
}
