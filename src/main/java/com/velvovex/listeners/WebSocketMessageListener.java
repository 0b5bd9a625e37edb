package com.velvovex.listeners;

/**
 * Socket callbacks delivered through WebSocketMessageListenersManager.
 */
public interface WebSocketMessageListener {
    void onTextMessage(String message);
    void onOpen();
    void onClose(int code, String reason);
}
