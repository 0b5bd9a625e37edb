package com.velvovex.xmpp.chat;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velvovex.listeners.VeeChatSDKListenersManager;
import com.velvovex.listeners.XmppConnectionListner;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.jxmpp.jid.impl.JidCreate;

/**
 * The one XMPP connection of the app (Smack over TCP): opens it for a user, sends chat messages
 * and chat states, and hands what arrives to VeeChatSDKListenersManager (one-to-one messages,
 * typing and presence states) and MultiUserChatClient (group messages).
 * <p>
 * The connection goes to the user's XMPP domain; the system property {@code money91.xmpp}
 * ("host:port") points it at another address, such as a server on this machine.
 */
public class ChatClient {

    public static final String SETTING = "money91.xmpp";
    private static final String TAG = "XMPPClient";

    private static ChatClient instance;

    AbstractXMPPConnection connection;
    private Context context;

    public static synchronized ChatClient getInstance() {
        if (instance == null) {
            instance = new ChatClient();
        }
        return instance;
    }

    public boolean isConnected() {
        AbstractXMPPConnection c = connection;
        return c != null && c.isConnected() && c.isAuthenticated();
    }

    /**
     * Connects and logs in on a background thread; the callback hears the result.
     */
    public synchronized void connect(final String id, final String domain, final String password, final int port,
                                     Context context, final XmppConnectionListner callback) {
        this.context = context.getApplicationContext();
        if (isConnected()) {
            callback.onConnected();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String address = domain;
                    int toPort = port;
                    String setting = System.getProperty(SETTING);
                    if (setting != null && !setting.isEmpty()) {
                        String[] hostPort = setting.split(":");
                        address = hostPort[0];
                        if (hostPort.length > 1) {
                            toPort = Integer.parseInt(hostPort[1]);
                        }
                    }
                    XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                            .setUsernameAndPassword(id, password)
                            .setXmppDomain(domain)
                            .setHostAddress(InetAddress.getByName(address))
                            .setPort(toPort)
                            .setResource("payboard")
                            .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                            .build();
                    XMPPTCPConnection newConnection = new XMPPTCPConnection(config);
                    newConnection.addAsyncStanzaListener(stanza -> onMessage((Message) stanza), StanzaTypeFilter.MESSAGE);
                    newConnection.connect().login();
                    connection = newConnection;
                    callback.onConnected();
                    VeeChatSDKListenersManager.getInstance().broadCastOnConnected();
                } catch (Exception e) {
                    Log.e(TAG, "connection failed", e);
                    callback.onError(String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }

    /** Sends a one-to-one chat message with the given stanza id. */
    public void sendMessage(String to, String messageId, String body) throws SmackException.NotConnectedException {
        try {
            Message message = new Message(JidCreate.from(to), Message.Type.chat);
            message.setStanzaId(messageId);
            message.setBody(body);
            AbstractXMPPConnection c = connection;
            if (c == null) {
                throw new SmackException.NotConnectedException();
            }
            c.sendStanza(message);
        } catch (SmackException.NotConnectedException e) {
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "message not sent", e);
        }
    }

    /** Sends a chat state (active, composing, paused, inactive, gone) to a user. */
    public void sendState(String to, String mode) {
        try {
            Message message = new Message(JidCreate.from(to), Message.Type.chat);
            message.addExtension(new ChatStateExtension(ChatState.valueOf(mode)));
            connection.sendStanza(message);
        } catch (Exception e) {
            Log.e(TAG, "state not sent", e);
        }
    }

    public void disconnect() {
        AbstractXMPPConnection c = connection;
        connection = null;
        if (c != null) {
            c.disconnect();
        }
    }

    public static CustomChatMessage sendAdminChatMessage(String to, String from, String body, String messageId, String time) {
        return new CustomChatMessage(to, from, body, messageId, time);
    }

    private void onMessage(Message message) {
        if (message.getType() == Message.Type.groupchat) {
            MultiUserChatClient.getInstance().handleGroupMessage(message, context);
            return;
        }
        ChatStateExtension state = (ChatStateExtension) message.getExtension(ChatStateExtension.NAMESPACE);
        if (state != null) {
            Map<String, String> userInfo = new HashMap<>();
            userInfo.put(message.getFrom().toString(), state.getChatState().name());
            if (state.getChatState() == ChatState.composing) {
                VeeChatSDKListenersManager.getInstance().broadCastUerTypingMessage(userInfo);
            } else {
                VeeChatSDKListenersManager.getInstance().broadCastUerStates(userInfo);
            }
        }
        String body = message.getBody();
        if (body == null) {
            return;
        }
        VeeChatSDKListenersManager.getInstance().broadCastChatMessage(body, context);
        // Outside the open chat with the sender, the app is told through its chat broadcast.
        String paired = ChatClientManager.getPairedUserChatMongoId();
        if ((paired == null || paired.isEmpty() || !body.contains(paired)) && !ChatClientManager.getACTION().isEmpty()) {
            Intent intent = new Intent(ChatClientManager.getACTION());
            intent.setPackage(context.getPackageName());
            intent.putExtra("chat_message", body);
            context.sendBroadcast(intent);
        }
    }
}
