// Stand-in for the chat SDK: a text message between two accounts.
package com.hyphenate.chat;

public class EMMessage {
    String from;
    final String to;
    private final String text;

    private EMMessage(String text, String to) {
        this.text = text;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String text, String to) {
        return new EMMessage(text, to);
    }

    public String getFrom() {
        return from;
    }

    public String getText() {
        return text;
    }
}
