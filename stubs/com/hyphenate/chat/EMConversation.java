// Stand-in for the chat SDK: an account's messages with one other user.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String username;
    final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String username) {
        this.username = username;
    }

    /** The user name of the other side. */
    public String conversationId() {
        return username;
    }

    public List<EMMessage> getAllMessages() {
        synchronized (ChatServer.class) {
            return new ArrayList<>(messages);
        }
    }

    public EMMessage getLastMessage() {
        synchronized (ChatServer.class) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }
}
