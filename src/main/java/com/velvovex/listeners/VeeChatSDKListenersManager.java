/*
 * Singleton registry that passes chat events to listeners kept in four static maps keyed by
 * caller-chosen strings. Connection and raw text events go to the message-listener map. Typing,
 * delivery status, presence and one-to-one chat messages go to the chat SDK map. One-to-one chat
 * messages that fail the routing test go to the broadcast map, and group messages that fail it are
 * parsed, stored in the app database and recorded on the sender's connection. Each broadcast calls
 * the listeners synchronously on the caller's thread, in the map's iteration order.
 */
package com.velvovex.listeners;

import android.content.Context;
import android.content.Intent;

import com.velvovex.database.AppDatabase;
import com.velvovex.entity.ChatMessage;
import com.velvovex.entity.ConnectionData;
import com.velvovex.models.MessageStatus;
import com.velvovex.xmpp.chat.ChatClientManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class VeeChatSDKListenersManager {


    private static VeeChatSDKListenersManager instance;
    /**
     * Listeners for connection events and raw text, used by broadCastMessage, broadCastOnClose and
     * broadCastOnConnected.
     */
    private static final Map<String, VeeChatSDKMessageListener> LISTENRES_MAP = new HashMap<String, VeeChatSDKMessageListener>();
    private static final Map<String, VeeChatSDKListener> CHAT_SDK_LISTENRES_MAP = new HashMap<String, VeeChatSDKListener>();
    /**
     * Gets chat messages only when the chat SDK map is empty or the message text lacks the paired
     * user's id.
     */
    private static final Map<String, VeeChatSDKListener> CHAT_SDK_BROADCAST_LISTENRES_MAP = new HashMap<>();
    private static final Map<String, VeeChatSDKGRPListener> CHAT_SDK_GRP_LISTENRES_MAP = new HashMap<>();


    /**
     * Returns false without replacing anything when the listener is null or the key is already
     * taken, so the first listener for a key stays until it is unregistered; the other register
     * methods follow the same rule for their own maps.
     */
    public boolean registerListener(String key, VeeChatSDKMessageListener listener) {
        if (listener == null || LISTENRES_MAP.containsKey(key)) {
            return false;
        }
        LISTENRES_MAP.put(key, listener);
        return true;
    }

    public boolean registerBroadcastListener(String key, VeeChatSDKListener listener) {
        if (listener == null || CHAT_SDK_BROADCAST_LISTENRES_MAP.containsKey(key)) {
            return false;
        }
        CHAT_SDK_BROADCAST_LISTENRES_MAP.put(key, listener);
        return true;
    }

    public boolean registerChatSDKListener(String key, VeeChatSDKListener listener) {
        if (listener == null || CHAT_SDK_LISTENRES_MAP.containsKey(key)) {
            return false;
        }
        CHAT_SDK_LISTENRES_MAP.put(key, listener);
        return true;
    }

    /**
     * Returns false for a null or unknown key, and true once the entry is removed; the other
     * unregister methods behave the same way.
     */
    public boolean unRegisterChatSDKListener(String key) {
        if (key == null || !CHAT_SDK_LISTENRES_MAP.containsKey(key))
            return false;
        CHAT_SDK_LISTENRES_MAP.remove(key);
        return true;
    }

    public boolean registerChatGRPSDKListener(String key, VeeChatSDKGRPListener listener) {
        if (listener == null || CHAT_SDK_GRP_LISTENRES_MAP.containsKey(key)) {
            return false;
        }
        CHAT_SDK_GRP_LISTENRES_MAP.put(key, listener);
        return true;
    }

    public boolean unRegisterChatGRPSDKListener(String key) {
        if (key == null || !CHAT_SDK_GRP_LISTENRES_MAP.containsKey(key))
            return false;
        CHAT_SDK_GRP_LISTENRES_MAP.remove(key);
        return true;
    }

    public VeeChatSDKListener getChatSDKListener(String key) {
        if (key == null || !CHAT_SDK_LISTENRES_MAP.containsKey(key))
            return null;
        return CHAT_SDK_LISTENRES_MAP.get(key);

    }

    public void broadCastMessage(String message) {
        for (Map.Entry client : LISTENRES_MAP.entrySet()) {
            System.out.println(client.getKey() + "/" + client.getValue());
            ((VeeChatSDKMessageListener) client.getValue()).onTextMessage(message);
        }
    }

    public void broadCastUerTypingMessage(Map<String,String> userInfo) {
        for (Map.Entry client : CHAT_SDK_LISTENRES_MAP.entrySet()) {
            System.out.println("user typing broadcast" + client.getKey() + "/" + client.getValue());
            ((VeeChatSDKListener) client.getValue()).onUserTyping(userInfo);
        }
    }
    public void broadChatMessageDeliveryStatus(String msgId, MessageStatus status) {
        for (Map.Entry client : CHAT_SDK_LISTENRES_MAP.entrySet()) {
            System.out.println(client.getKey() + "/" + client.getValue());
            ((VeeChatSDKListener) client.getValue()).onChatMessageDeliveryStatus(msgId,status);
        }
    }

    public void broadCastUerStates(Map<String,String> userInfo) {
        for (Map.Entry client : CHAT_SDK_LISTENRES_MAP.entrySet()) {
            System.out.println("user typing broadcast" + client.getKey() + "/" + client.getValue());
            ((VeeChatSDKListener) client.getValue()).userPresenceStateUpdates(userInfo);
        }
    }
    public void broadCastChatMessage(String message, Context mContext) {
        // A chat SDK listener gets the message only if one is registered and the raw text contains
        // the paired user's id; otherwise every broadcast listener gets it. For example, with the
        // chat SDK map empty, && skips the contains test and the message goes to the broadcast map
        // whatever it holds.
        if(!CHAT_SDK_LISTENRES_MAP.isEmpty() && message.contains(ChatClientManager.getPairedUserChatMongoId()))
        {
            for (Map.Entry client : CHAT_SDK_LISTENRES_MAP.entrySet())
            {
                System.out.println(client.getKey() + "/" + client.getValue());
                ((VeeChatSDKListener) client.getValue()).onChatMessageRecieved(message);
            }
        }else
        {
            for (Map.Entry client : CHAT_SDK_BROADCAST_LISTENRES_MAP.entrySet()) {
                System.out.println(client.getKey() + "/" + client.getValue());
                ((VeeChatSDKListener) client.getValue()).onChatMessageRecieved(message);
            }
        }

    }

    public void broadCastGrpChatMessage(String message,String grpId, Context mContext) {
        // Uses the same routing test as broadCastChatMessage, but against the group map; group
        // listeners get an empty string as the first argument, and messages that fail the test are
        // stored through broadcastForUserNotification.
        if(!CHAT_SDK_GRP_LISTENRES_MAP.isEmpty() && message.contains(ChatClientManager.getPairedUserChatMongoId()))
        {
            for (Map.Entry client : CHAT_SDK_GRP_LISTENRES_MAP.entrySet())
            {
                System.out.println(client.getKey() + "/" + client.getValue());
                ((VeeChatSDKGRPListener) client.getValue()).onGRPChatMessageRecieved("",message);
            }
        }else
        {
            broadcastForUserNotification(message,mContext);
        }

    }

    /**
     * An admin's group message, handed on as its JSON form.
     */
    public void broadCastGrpChatMessage(com.velvovex.xmpp.chat.CustomChatMessage message, String grpId, Context mContext) {
        // Serializing to JSON first makes both overloads share one routing test, which searches
        // the JSON text for the paired user's id.
        broadCastGrpChatMessage(new Gson().toJson(message), grpId, mContext);
    }

    public void broadCastOnClose(int code, String reason) {
        for (Map.Entry client : LISTENRES_MAP.entrySet()) {
            System.out.println(client.getKey() + "/" + client.getValue());
            ((VeeChatSDKMessageListener) client.getValue()).onClose(code,reason);
        }
    }


    public boolean unRegisterListener(String key) {
        if (key == null || !LISTENRES_MAP.containsKey(key))
            return false;

        LISTENRES_MAP.remove(key);
        return true;
    }

    public VeeChatSDKMessageListener getListener(String key) {
        if (key == null || !LISTENRES_MAP.containsKey(key))
            return null;

        return LISTENRES_MAP.get(key);
    }

    private VeeChatSDKListenersManager() {
    }

    /**
     * Created lazily on the first call; because the maps are static, every caller sees the same
     * registrations.
     */
    public static VeeChatSDKListenersManager getInstance() {
        if (instance == null) {
            instance = new VeeChatSDKListenersManager();
        }
        return instance;
    }

    public void broadcastForUserNotification(String message, Context mContext) {
        Intent intent = new Intent();
        intent.setAction(ChatClientManager.getACTION());
        intent.putExtra("chat_message", message);

        Gson gson = new Gson();
        // Parses the raw JSON into a ChatMessage so it can be stored and copied onto the sender's
        // connection.
        ChatMessage chatMessage = gson.fromJson(message, ChatMessage.class);


        // instanceof is false for a null parse result, so such input is dropped here.
        if(chatMessage instanceof ChatMessage)
        {
            // A message with no text, or one whose sender has no stored connection, is dropped
            // before anything is saved.
            if(chatMessage.getMessage()==null)
                return;

            ConnectionData userData = AppDatabase.getAppDatabase(mContext.getApplicationContext()).connectionsDataDao().getUsersByXmppId(chatMessage.getFromId());
            if(userData == null)
                return;

            // The channel id joins the local user id and the sender's id with an underscore; for
            // example, USER_ID "u1" and sender "u2" give "u1_u2".
            chatMessage.setChannelId(ChatClientManager.USER_ID+"_"+chatMessage.getFromId());
            // A failed save does not stop the connection record below from being updated.
            try {
                AppDatabase.getAppDatabase(mContext.getApplicationContext()).chatMessageDao().saveChatMessage(chatMessage);
            }catch (Exception e)
            {

            }

            // The sender's connection record takes this message's time and text as its latest.
            userData.setLastmessageTime(chatMessage.getTimeInMillis());
            userData.setLastMessage(chatMessage.getMessage());
            AppDatabase.getAppDatabase(mContext.getApplicationContext()).connectionsDataDao().updateConnection(userData);

        }

    }

    public void broadcastForMessageUpdate(String message, Context mContext) {
        Intent intent = new Intent();
        intent.setAction(ChatClientManager.getMESSAGE_UPDATE_ACTION());
        intent.putExtra("chat_message", message);

    }

    /**
     * Notifies only the message-listener map, not the chat SDK, broadcast or group maps.
     */
    public  void broadCastOnConnected()
    {
        for (Map.Entry<String, VeeChatSDKMessageListener> client : LISTENRES_MAP.entrySet()) {
            client.getValue().onConnected();
        }
    }
}
