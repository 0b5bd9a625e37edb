package org.jalnefen.inputmethod.payboard.chat;

import android.content.Context;
import android.util.Log;

import com.velvovex.listeners.XmppConnectionListner;
import com.velvovex.xmpp.chat.ChatClientManager;

import org.jalnefen.inputmethod.payboard.utils.LocalDB;

/**
 * Opens the signed-in user's XMPP chat connection from its constructor: the user's XMPP id with
 * the session's token as password, on the app's chat domain. Signed out, it does nothing.
 */
public class ChatSocketManager implements XmppConnectionListner {

    /** The XMPP domain of the app's users (the JIDs the chat screens address). */
    public static final String DOMAIN = "services.velvovex.com";
    public static final int PORT = 5222;
    /** Broadcast of a message that arrives outside its open chat (ChatSdkMessageNotifyReceiver). */
    public static final String MESSAGE_ACTION = "payboard.chat.message";
    public static final String MESSAGE_UPDATE_ACTION = "payboard.chat.messageupdate";
    public static final String ADMIN_CHAT_ID = "admin";

    public ChatSocketManager(Context context) {
        String xmppId = LocalDB.getInstance().getXmppAuthId(context);
        String token = LocalDB.getInstance().getAuthToken(context);
        if (xmppId == null || token == null) {
            return;
        }
        ChatClientManager.initChatClient(xmppId, DOMAIN, token, PORT, context.getApplicationContext(),
                MESSAGE_ACTION, MESSAGE_UPDATE_ACTION, ADMIN_CHAT_ID, this);
    }

    @Override
    public void onError(String err) {
        Log.e("ChatSocketManager", "chat connection failed: " + err);
    }

    @Override
    public void onConnected() {
        Log.d("ChatSocketManager", "chat connected");
    }
}
