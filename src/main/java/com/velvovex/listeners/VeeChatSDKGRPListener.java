package com.velvovex.listeners;

/**
 * Group chat callback of the XMPP client, delivered through VeeChatSDKListenersManager.
 */
public interface VeeChatSDKGRPListener {
    void onGRPChatMessageRecieved(String groupId, String message);
}
