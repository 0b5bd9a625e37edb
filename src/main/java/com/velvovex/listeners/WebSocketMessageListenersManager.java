/*
 * Singleton registry of WebSocket message listeners and chat SDK listeners, each kept in its own
 * static map keyed by a caller-chosen string. Connection open, close and raw text events go to
 * every WebSocket listener, and chat messages go to every chat SDK listener without any routing
 * test. Registration keeps the first listener for a key, so a caller must unregister before
 * registering a replacement.
 */
package com.velvovex.listeners;

import java.util.HashMap;
import java.util.Map;

public class WebSocketMessageListenersManager {


    private static WebSocketMessageListenersManager instance;
    private static final Map<String, WebSocketMessageListener> LISTENRES_MAP = new HashMap<String, WebSocketMessageListener>();
    private static final Map<String, VeeChatSDKListener> CHAT_SDK_LISTENRES_MAP = new HashMap<String, VeeChatSDKListener>();


    /**
     * Returns false for a null listener or a key already in use; registerChatSDKListener follows
     * the same rule.
     */
    public boolean registerListener(String key, WebSocketMessageListener listener) {
        if (listener == null || LISTENRES_MAP.containsKey(key)) {
            return false;
        }
        LISTENRES_MAP.put(key, listener);
        return true;
    }

    public boolean registerChatSDKListener(String key, VeeChatSDKListener listener) {
        if (listener == null || CHAT_SDK_LISTENRES_MAP.containsKey(key)) {
            return false;
        }
        CHAT_SDK_LISTENRES_MAP.put(key, listener);
        return true;
    }

    public boolean unRegisterChatSDKListener(String key) {
        if (key == null || !CHAT_SDK_LISTENRES_MAP.containsKey(key))
            return false;
        CHAT_SDK_LISTENRES_MAP.remove(key);
        return true;
    }
    public VeeChatSDKListener getChatSDKListener(String key) {
        if (key == null || !CHAT_SDK_LISTENRES_MAP.containsKey(key))
            return null;
        return CHAT_SDK_LISTENRES_MAP.get(key);

    }

    public void broadCastMessage(String message) {
        for (Map.Entry<String, WebSocketMessageListener> client : LISTENRES_MAP.entrySet()) {
            client.getValue().onTextMessage(message);
        }
    }

    /**
     * Unlike VeeChatSDKListenersManager, this passes every message to every registered chat SDK
     * listener without checking its content.
     */
    public void broadCastChatMessage(String message) {
        for (Map.Entry<String, VeeChatSDKListener> client : CHAT_SDK_LISTENRES_MAP.entrySet()) {
            client.getValue().onChatMessageRecieved(message);
        }
    }

    public void broadCastConnectionOpenMessage() {
        for (Map.Entry<String, WebSocketMessageListener> client : LISTENRES_MAP.entrySet()) {
            client.getValue().onOpen();
        }
    }

    /**
     * Passes the close code and reason unchanged to each WebSocket listener.
     */
    public void broadCastOnClose(int code, String reason) {
        for (Map.Entry<String, WebSocketMessageListener> client : LISTENRES_MAP.entrySet()) {
            client.getValue().onClose(code,reason);
        }
    }


    public boolean unRegisterListener(String key) {
        if (key == null || !LISTENRES_MAP.containsKey(key))
            return false;

        LISTENRES_MAP.remove(key);
        return true;
    }

    public WebSocketMessageListener getListener(String key) {
        if (key == null || !LISTENRES_MAP.containsKey(key))
            return null;

        return LISTENRES_MAP.get(key);
    }

    private WebSocketMessageListenersManager() {
    }

    /**
     * Created lazily; because the maps are static, all callers share one set of registrations.
     */
    public static WebSocketMessageListenersManager getInstance() {
        if (instance == null) {
            instance = new WebSocketMessageListenersManager();
        }
        return instance;
    }
}
