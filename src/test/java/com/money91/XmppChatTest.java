package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.velvovex.database.AppDatabase;
import com.velvovex.entity.ChatMessage;
import com.velvovex.entity.ConnectionData;
import com.velvovex.xmpp.chat.ChatClient;
import com.velvovex.xmpp.chat.ChatClientManager;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jxmpp.jid.impl.JidCreate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.Store;

/**
 * XMPP chat, from the launcher: when the network comes back,
 * NetworkChangeReceiver opens the signed-in user's connection through ChatSocketManager to the
 * XMPP server on this machine (prosody, started by the stand-in server); a message sent over it
 * reaches a second user's client, and the second user's answer is kept in the first user's chat.
 */
@RunWith(RobolectricTestRunner.class)
public class XmppChatTest {

    private static final String DOMAIN = "services.velvovex.com";

    @Test
    public void networkBackOpensConnectionAndMessagesPassThroughServerTest() throws Exception {
        AppDriver.server();
        ChatTest.signUpElsewhere("9000000402");
        AppDriver app = new AppDriver();
        app.signIn("9000000401");
        Store store = AppDriver.server().store();
        Store.User me = store.usersByPhone.get("+919000000401");
        Store.User other = store.usersByPhone.get("+919000000402");
        assertFalse(ChatClient.getInstance().isConnected());

        // The second user's own client, signed in to the same server with that user's account.
        String[] address = System.getProperty("money91.xmpp").split(":");
        XMPPTCPConnection otherClient = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword(other.xmppUserId, other.token).setXmppDomain(DOMAIN)
                .setHostAddress(InetAddress.getByName(address[0])).setPort(Integer.parseInt(address[1]))
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        BlockingQueue<Message> received = new LinkedBlockingQueue<>();
        otherClient.addAsyncStanzaListener(s -> received.add((Message) s), StanzaTypeFilter.MESSAGE);
        otherClient.connect().login();

        // The network comes back.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && !ChatClient.getInstance().isConnected(); i++) {
            Thread.sleep(100);
        }
        assertTrue(ChatClient.getInstance().isConnected());

        ChatMessage sent = new ChatMessage();
        sent.setMessageId("m-" + System.nanoTime());
        sent.setFromId(me.xmppUserId);
        sent.setToId(other.xmppUserId);
        sent.setMessage("Hello over XMPP");
        String json = new com.google.gson.Gson().toJson(sent);
        ChatClientManager.sendChatMessage(other.xmppUserId + "@" + DOMAIN, sent.getMessageId(), json);
        Message got = received.poll(10, TimeUnit.SECONDS);
        assertNotNull(got);
        assertEquals(json, got.getBody());
        assertEquals(me.xmppUserId.toLowerCase(), got.getFrom().getLocalpartOrNull().toString());

        // The answer of a connection reaches this user's client and is kept in its chat.
        ConnectionData connection = new ConnectionData();
        connection.setXmppUserId(other.xmppUserId);
        connection.setName("Other");
        connection.setChannelId(me.xmppUserId + "_" + other.xmppUserId);
        AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).connectionsDataDao().insertAllConnection(connection);
        ChatMessage answer = new ChatMessage();
        answer.setMessageId("a-" + System.nanoTime());
        answer.setFromId(other.xmppUserId);
        answer.setToId(me.xmppUserId);
        answer.setMessage("Hello back");
        answer.setTimeInMillis(System.currentTimeMillis());
        Message reply = new Message(JidCreate.from(me.xmppUserId + "@" + DOMAIN), Message.Type.chat);
        reply.setBody(new com.google.gson.Gson().toJson(answer));
        otherClient.sendStanza(reply);
        ChatMessage kept = null;
        for (int i = 0; i < 100 && kept == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            kept = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).chatMessageDao()
                    .getUserLatestChatMessages(connection.getChannelId());
        }
        assertNotNull(kept);
        assertEquals("Hello back", kept.getMessage());
        otherClient.disconnect();
        ChatClientManager.disconnect();
    }

    /** The one-to-one chat screen sends the typed text to the connection's client and shows the answer. */
    @Test
    public void commonChatSendsTypedTextAndShowsTheAnswerTest() throws Exception {
        ChatTest.signUpElsewhere("9000000404");
        AppDriver app = new AppDriver();
        android.app.Activity dashboard = app.signIn("9000000403");
        Store store = AppDriver.server().store();
        Store.User me = store.usersByPhone.get("+919000000403");
        Store.User other = store.usersByPhone.get("+919000000404");
        String[] address = System.getProperty("money91.xmpp").split(":");
        XMPPTCPConnection otherClient = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword(other.xmppUserId, other.token).setXmppDomain(DOMAIN)
                .setHostAddress(InetAddress.getByName(address[0])).setPort(Integer.parseInt(address[1]))
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        BlockingQueue<Message> received = new LinkedBlockingQueue<>();
        otherClient.addAsyncStanzaListener(s -> {
            if (((Message) s).getBody() != null) {
                received.add((Message) s);
            }
        }, StanzaTypeFilter.MESSAGE);
        otherClient.connect().login();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && !ChatClient.getInstance().isConnected(); i++) {
            Thread.sleep(100);
        }

        ConnectionData connection = new ConnectionData();
        connection.setXmppUserId(other.xmppUserId);
        connection.setName("Farah Khan");
        connection.setChannelId(me.xmppUserId + "_" + other.xmppUserId);
        dashboard.startActivity(new Intent(dashboard, org.jalnefen.inputmethod.payboard.chat.ui.activities.CommonChatActivity.class)
                .putExtra("chatPairData", connection));
        android.app.Activity chat = app.settle();
        assertTrue(AppDriver.visibleTexts(chat).contains("Farah Khan"));
        ((android.widget.EditText) chat.findViewById(R.id.edt_chatscreen_typeyourmessage)).setText("Lunch at one?");
        chat.findViewById(R.id.btn_chatscreen_send).performClick();
        Message got = received.poll(10, TimeUnit.SECONDS);
        assertNotNull(got);
        assertEquals("Lunch at one?", new com.google.gson.Gson().fromJson(got.getBody(), ChatMessage.class).getMessage());

        ChatMessage answer = new ChatMessage();
        answer.setMessageId("a-" + System.nanoTime());
        answer.setFromId(other.xmppUserId);
        answer.setToId(me.xmppUserId);
        answer.setMessage("Yes, see you");
        Message reply = new Message(JidCreate.from(me.xmppUserId + "@" + DOMAIN), Message.Type.chat);
        reply.setBody(new com.google.gson.Gson().toJson(answer));
        otherClient.sendStanza(reply);
        for (int i = 0; i < 100 && !AppDriver.visibleTexts(chat).contains("Yes, see you"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        java.util.List<String> texts = AppDriver.visibleTexts(chat);
        assertTrue(texts.toString(), texts.contains("Lunch at one?") && texts.contains("Yes, see you"));
        otherClient.disconnect();
        ChatClientManager.disconnect();
    }
}
