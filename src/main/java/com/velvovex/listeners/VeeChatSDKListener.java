package com.velvovex.listeners;

import com.velvovex.models.MessageStatus;

import java.util.Map;

/**
 * Chat callbacks of the XMPP client: messages, typing and presence states and delivery status,
 * delivered through VeeChatSDKListenersManager.
 */
public interface VeeChatSDKListener extends VeeChatSDKMessageListener {
    void onChatMessageRecieved(String message);
    void onUserTyping(Map<String, String> userInfo);
    void onChatMessageDeliveryStatus(String messageId, MessageStatus status);
    void userPresenceStateUpdates(Map<String, String> userInfo);
}
