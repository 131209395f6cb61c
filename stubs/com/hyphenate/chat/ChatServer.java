// Stand-in for the chat service: an in-process server keeping each account's contacts and
// conversations in memory, and the client each account is signed in on.
package com.hyphenate.chat;

import com.hyphenate.EMConnectionListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ChatServer {
    static class Account {
        final Set<String> contacts = new LinkedHashSet<>();
        final Map<String, EMConversation> conversations = new LinkedHashMap<>();
        EMClient client;
    }

    private static final Map<String, Account> accounts = new HashMap<>();

    /** Any user name names an account; it is created on first use. */
    static synchronized Account account(String username) {
        Account account = accounts.get(username);
        if (account == null) {
            account = new Account();
            accounts.put(username, account);
        }
        return account;
    }

    static synchronized void signIn(EMClient client, String username) {
        Account account = account(username);
        EMClient previous = account.client;
        account.client = client;
        if (previous != null && previous != client) {
            previous.currentUser = null;
            for (EMConnectionListener listener : previous.connectionListeners) {
                listener.onLoggedInElsewhere();
            }
        }
    }

    static synchronized void signOut(EMClient client) {
        Account account = client.currentUser == null ? null : accounts.get(client.currentUser);
        if (account != null && account.client == client) {
            account.client = null;
        }
    }

    /** Removes the account from the service and from its contacts; its client is signed out. */
    public static synchronized void removeAccount(String username) {
        Account account = accounts.remove(username);
        if (account == null) {
            return;
        }
        for (String contact : account.contacts) {
            account(contact).contacts.remove(username);
        }
        if (account.client != null) {
            account.client.currentUser = null;
            for (EMConnectionListener listener : account.client.connectionListeners) {
                listener.onAccountRemoved();
            }
        }
    }
}
