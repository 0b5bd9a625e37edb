package com.velvovex.xmpp.chat;

/**
 * A chat message as the XMPP client hands it on: sender, receiver, body, stanza id and time.
 */
public class CustomChatMessage {

    private final String to;
    private final String from;
    private final String message;
    private final String messageId;
    private final String time;

    public CustomChatMessage(String to, String from, String message, String messageId, String time) {
        this.to = to;
        this.from = from;
        this.message = message;
        this.messageId = messageId;
        this.time = time;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTime() {
        return time;
    }
}
