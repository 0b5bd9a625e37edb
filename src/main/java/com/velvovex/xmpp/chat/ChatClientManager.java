/*
 * Static facade over ChatClient and MultiUserChatClient for one-to-one and group XMPP chat.
 * initChatClient must run first: it stores the user id, host, password, port, context, broadcast
 * action names and admin chat id in static fields, then starts the connection. Later calls reuse
 * those values: isConnected uses them to reconnect, and joinGrp passes the stored user id and host
 * to the group join. The send methods wrap client calls so that caught connection exceptions
 * become a false result.
 */
package com.velvovex.xmpp.chat;

import android.content.Context;
import android.util.Log;

import com.velvovex.listeners.XmppConnectionListner;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.util.StringUtils;

public class ChatClientManager {

    /**
     * Empty until initChatClient runs; isConnected attempts a reconnect only once this is
     * non-empty.
     */
    public static String USER_ID = "";
    private static String DOMAIN = "";
    private static String KEY = "";
    private static int PORT;
    private static Context mContext;
    private static String ACTION = "", MESSAGE_UPDATE_ACTION = "";
    private static String pairedUserChatMongoId = "";

    private static String mAdminChatId;
    private static boolean showNotification = true;

    public static String getmAdminChatId() {
        return mAdminChatId;
    }

    public static boolean showNotification() {
        return showNotification;
    }

    public static void setShowNotification(boolean showNotification) {
        ChatClientManager.showNotification = showNotification;
    }

    public static String getMESSAGE_UPDATE_ACTION() {
        return MESSAGE_UPDATE_ACTION;
    }

    public static String getACTION() {

        return ACTION;
    }

    public static String getPairedUserChatMongoId() {
        return pairedUserChatMongoId;
    }


    /**
     * Does nothing unless already connected; the join itself runs on MultiUserChatClient's worker
     * thread, with DOMAIN used to build the conference room address.
     */
    public static void joinGrp(final String roomName) {
        if (ChatClient.getInstance().isConnected()) {
            MultiUserChatClient.getInstance().join(roomName, ChatClient.getInstance().connection, USER_ID, DOMAIN);
        }


    }

    /**
     * Initialize the chat client
     */
    public static void initChatClient(String id, String hostUrl, String password, int port, Context context, String Action, String messageAction, String adminChatId, XmppConnectionListner xmppCallback) {

        ACTION = Action;
        MESSAGE_UPDATE_ACTION = messageAction;
        DOMAIN = hostUrl;
        USER_ID = id;
        KEY = password;
        PORT = port;
        mContext = context;
        ChatClient.getInstance().connect(id, hostUrl, password, port, context, xmppCallback);
        mAdminChatId = adminChatId;
    }

    synchronized public static boolean sendState(String usrId, String mode){
        getUniqueId(USER_ID, usrId);
        Log.e("", "ChatScreen already connected to sending message ");
        ChatClient.getInstance().sendState(usrId, mode);
        return true;
    }
    /**
     * disconnect XMPP connection from server
     */
    synchronized public static void disconnect() {
        ChatClient.getInstance().disconnect();
    }

    public static synchronized String getUniqueId(String id1, String id2) {
        UUID uuid = UUID.randomUUID();
        // Name-based UUID built from both ids and the current millisecond; for example, ids "a"
        // and "b" at 1000 ms hash the string "ab1000". The same pair within one millisecond gives
        // the same id, and so do splits such as "ab"+"c" and "a"+"bc". UTF-8 is always supported,
        // so the random UUID above is always replaced.
        String uniqueId = id1 + id2 + System.currentTimeMillis();
        try {
            uuid = UUID.nameUUIDFromBytes(uniqueId.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return uuid.toString();
    }

    /**
     * Sends a chat message; reports whether it was sent.
     */
    synchronized public static boolean sendChatMessage(String usrId, String message, String groupChatId) {
        Log.e("", "ChatScreen already connected to sending message ");
        return sendMessage(usrId, message, groupChatId);
    }


    /**
     * Reconnects in the background when not connected but a user has been set.
     */
    public static boolean isConnected() {
        // Returns the status seen before any reconnect, so a call that starts a reconnect still
        // returns false. The listener ignores the outcome, so callers see success only on a later
        // call.
        boolean connected = ChatClient.getInstance().isConnected();
        if (!connected && StringUtils.isNotEmpty(USER_ID)) {
            ChatClient.getInstance().connect(USER_ID, DOMAIN, KEY, PORT, mContext, new XmppConnectionListner() {
                @Override
                public void onConnected() {

                }

                @Override
                public void onError(String e) {

                }
            });
        }
        return connected;
    }

    /**
     * Only NotConnectedException turns into false; the stack trace is printed and there is no
     * retry.
     */
    private static boolean sendMessage(String usrId, String message, String mId) {
        try {
            ChatClient.getInstance().sendMessage(usrId, message, mId);
            return true;
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setPairedUserChatMongoId(String pairedUserChatMongoId) {
        ChatClientManager.pairedUserChatMongoId = pairedUserChatMongoId;
    }

    /**
     * If MultiUserChatClient.join has not yet stored the room, the send does nothing and this
     * still returns true; false comes only from the caught exceptions.
     */
    private static boolean sendGRPMessage(String srtGRPName, String msg) {
        try {
            MultiUserChatClient.getInstance().sendMessage(srtGRPName, msg);
            return true;
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        } catch (XMPPException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The usrId argument is used as the room-name key for the group send.
     */
    synchronized public static boolean sendGroupChatMessage(String usrId, String message) {
        Log.e("", "ChatScreen already connected to sending group message to GroupName :- " + usrId);
        return sendGRPMessage(usrId, message);
    }

}
