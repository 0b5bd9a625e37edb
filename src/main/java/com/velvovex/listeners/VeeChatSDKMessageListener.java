/*
 * Callbacks for connection state changes and raw text messages from the chat connection.
 */
package com.velvovex.listeners;

public interface VeeChatSDKMessageListener {
    void onTextMessage(String message);
    void onConnected();
    void onConnectionFailed();
    void onFailedToConnected();
    void onDisConnected();
    void onClose(int code, String reason);
}
