// Stand-in for the chat SDK: a client's messages on the in-process chat service.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** Sends from the signed-in account: the message lands in both accounts' conversation. */
    public void sendMessage(EMMessage message) {
        message.from = client.currentUser;
        synchronized (ChatServer.class) {
            conversation(message.from, message.to).messages.add(message);
            conversation(message.to, message.from).messages.add(message);
        }
    }

    /** The signed-in account's conversation with the user, or null when there is none. */
    public EMConversation getConversation(String username) {
        return getAllConversations().get(username);
    }

    /** The signed-in account's conversations by contact; none when signed out. */
    public Map<String, EMConversation> getAllConversations() {
        synchronized (ChatServer.class) {
            return client.currentUser == null ? new LinkedHashMap<String, EMConversation>()
                    : new LinkedHashMap<>(ChatServer.account(client.currentUser).conversations);
        }
    }

    private static EMConversation conversation(String owner, String with) {
        Map<String, EMConversation> conversations = ChatServer.account(owner).conversations;
        EMConversation conversation = conversations.get(with);
        if (conversation == null) {
            conversation = new EMConversation(with);
            conversations.put(with, conversation);
        }
        return conversation;
    }
}
