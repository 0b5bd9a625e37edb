/*
 * Joins or creates XMPP multi-user chat rooms and sends and receives group messages. join works on
 * a background thread and, once a room is joined, stores its MultiUserChat in the static
 * MULTI_USER_CHAT_MAP under the room name. sendMessage looks rooms up in that map, so a room can
 * be messaged only after join's thread has stored it. handleGroupMessage takes incoming group
 * stanzas and picks out the sender nickname. It hands the message to the SDK listener manager,
 * wrapping it in a CustomChatMessage when the sender is the admin.
 */
package com.velvovex.xmpp.chat;

import android.content.Context;
import android.util.Log;

import com.velvovex.listeners.VeeChatSDKListenersManager;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.xdata.Form;
import org.jivesoftware.smackx.xdata.packet.DataForm;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Resourcepart;
import org.jxmpp.stringprep.XmppStringprepException;

public class MultiUserChatClient {

    private AbstractXMPPConnection connection = null;
    private String chatServer;
    private String username;
    private String password;
    private boolean isOn = false;

    /**
     * Shared across calls; join's worker thread writes it and sendMessage reads it on the caller's
     * thread.
     */
    final static Map<String, MultiUserChat> MULTI_USER_CHAT_MAP = new HashMap<>();

    private static MultiUserChatClient instance;

    protected static MultiUserChatClient getInstance() {
        if (instance == null) {
            instance = new MultiUserChatClient();
        }
        return instance;
    }


    /**
     * Always returns true at once, before the room is joined; success or failure shows only in the
     * map and the logs.
     */
    public boolean join(final String roomName, final AbstractXMPPConnection connection, final String userName, final String confServer) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MultiUserChat multiUserChat = null;
                    int isNeedTobeCreated = 0;
                    String conf = "conference." + confServer;
                    MultiUserChatManager manager = MultiUserChatManager
                            .getInstanceFor(connection);
                    try {
                        multiUserChat = manager
                                .getMultiUserChat(JidCreate.entityBareFrom(roomName + "@" + conf));
                        // create is tried first, and any failure is only printed, leaving the
                        // handle from getMultiUserChat for the join steps below. If building the
                        // address throws, multiUserChat stays null and both later checks are
                        // skipped.
                        multiUserChat.create(Resourcepart.from(userName));
                    } catch (XmppStringprepException e) {
                        e.printStackTrace();
                    } catch (SmackException e) {
                        e.printStackTrace();
                    } catch (XMPPException.XMPPErrorException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    if (null != multiUserChat && !multiUserChat.isJoined()) {
                        Log.d("CONNECT", "Joining room !! " + roomName + " and username " + userName);
                        {
                            try {
                                // Reached when create did not leave the room joined. A successful
                                // createOrJoin marks the room for configuration, and join is then
                                // tried on its own in case createOrJoin failed.
                                multiUserChat.createOrJoin(Resourcepart.from(userName));
                                isNeedTobeCreated = 1;
                            } catch (Exception e) {
                                Log.d("GROUPCHAT", "Error while creating the room " + roomName + e.getMessage());
                            }
                            try {
                                if (!multiUserChat.isJoined())
                                    multiUserChat.join(Resourcepart.from(userName));
                            } catch (Exception e) {
                                Log.d("GROUPCHAT", "Error while creating the room " + roomName + e.getMessage());
                            }
                            if (isNeedTobeCreated == 1) {
                                // Submitting an empty form accepts the server's default room
                                // configuration. If this throws, both map inserts are skipped and
                                // the exception ends in the outer catch.
                                multiUserChat.sendConfigurationForm(new Form(DataForm.Type.submit));
                                MULTI_USER_CHAT_MAP.put(roomName, multiUserChat);
                                Log.d("CONNECT", "Room created!!");
                                System.err.println("!! ROOM Created");
                                Log.d("CONNECT", "Chat created!!");
                            }
                        }


                    }
                    // Covers rooms that create joined directly and that skipped the block above;
                    // putting an existing key again just replaces the entry.
                    if (null != multiUserChat && multiUserChat.isJoined()) {
                        MULTI_USER_CHAT_MAP.put(roomName, multiUserChat);
                    }
                } catch (SmackException e) {
                    e.printStackTrace();
                } catch (XMPPException.XMPPErrorException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        return true;
    }

    public void sendMessage(String roomName, String message) throws SmackException.NotConnectedException, XMPPException {
        Log.d("CONNECT", "sendMessage");
        MultiUserChat multiUserChat;
        try {
            // Unknown room names are skipped without an error, and an interrupted send is only
            // printed.
            if (MULTI_USER_CHAT_MAP.containsKey(roomName)) {
                multiUserChat = MULTI_USER_CHAT_MAP.get(roomName);
                multiUserChat.sendMessage(message);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void handleGroupMessage(Message message, Context context) {

        if (message.getBody() != null) {

            Log.i("XMPPClient", "Got text [" + message.getBody() +
                    "] from [" + message.getFrom().toString() + "]");
            try {
                String[] thread = message.getFrom().toString().split("/");

                String from = thread[1];

                if (from.equals(ChatClientManager.getmAdminChatId())) {

                    Log.i("XMPPClient", "Got text [" + message.getBody() +
                            "] from [" + message.getFrom().toString() + "]");

                    // The admin path wraps the to, from, body and stanza id in a
                    // CustomChatMessage, along with the local receive time in milliseconds as
                    // text; other senders are broadcast as the raw body.
                    CustomChatMessage itemMessage = ChatClient.sendAdminChatMessage(message.getTo().toString(), message.getFrom().toString(), message.getBody(), message.getStanzaId(), System.currentTimeMillis() + "");

                    VeeChatSDKListenersManager.getInstance().broadCastGrpChatMessage(itemMessage, from, context);
                } else {
                    VeeChatSDKListenersManager.getInstance().broadCastGrpChatMessage(message.getBody(), from, context);

                }

            } catch (Exception e) {
                // sender without a resource part: the message is dropped
            }
        }

    }
}
