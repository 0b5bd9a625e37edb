package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.elrevik.common.models.chat.model.ConnectionData;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;

import org.jalnefen.inputmethod.payboard.firebasechat.ChatActivity;
import org.jalnefen.inputmethod.payboard.firebasechat.NotificationService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/**
 * The one-to-one chat screen (ChatActivity, with ChatAdapter's
 * rows), opened for a connection after signing in from the launcher, as its notification opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        ChatTest.signUpElsewhere("9000000102");
    }

    @Test
    public void chatActivityShowsTheStoredMessagesSendsOneAndNotAnEmptyOneTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity dashboard = app.signIn("9000000401");
        Store store = AppDriver.server().store();
        Store.User bina = store.usersByPhone.get("+919000000102");
        Store.User me = store.usersByPhone.get("+919000000401");
        String key = channelKey(me, bina);
        DatabaseReference channel = FirebaseDatabase.getInstance().getReference("chat_message").child(key);
        // Bina wrote first, from her phone.
        String hers = "Hi from Bina " + System.nanoTime();
        push(channel, key, bina, hers, "TEXT");

        Activity screen = openChat(app, dashboard, bina);
        assertTrue(String.valueOf(screen), screen instanceof ChatActivity);
        List<String> texts = AppDriver.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Bina Rao"));
        assertTrue(texts.toString(), texts.contains(hers));

        int before = ChatTest.notificationsOf(store, bina.xmppUserId);
        String mine = "Hello Bina " + System.nanoTime();
        ((EditText) screen.findViewById(R.id.edt_chatscreen_typeyourmessage)).setText(mine);
        screen.findViewById(R.id.btn_chatscreen_send).performClick();
        screen = app.settle();
        assertTrue(AppDriver.visibleTexts(screen).toString(), AppDriver.visibleTexts(screen).contains(mine));
        assertTrue(ChatTest.channelTexts(channel).contains(mine));
        assertEquals(before + 1, ChatTest.notificationsOf(store, bina.xmppUserId));

        // An empty message is not sent.
        ((EditText) screen.findViewById(R.id.edt_chatscreen_typeyourmessage)).setText("   ");
        screen.findViewById(R.id.btn_chatscreen_send).performClick();
        screen = app.settle();
        assertEquals(2, ChatTest.channelTexts(channel).size());
        assertEquals(before + 1, ChatTest.notificationsOf(store, bina.xmppUserId));
    }

    @Test
    public void gameChallengeInTheChatIsJoinedTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity dashboard = app.signIn("9000000402");
        Store store = AppDriver.server().store();
        Store.User bina = store.usersByPhone.get("+919000000102");
        Store.User me = store.usersByPhone.get("+919000000402");
        String key = channelKey(me, bina);
        DatabaseReference channel = FirebaseDatabase.getInstance().getReference("chat_message").child(key);
        // Bina challenges this user to Quiz Time from her phone: the server keeps the challenge,
        // the chat gets the waiting request.
        JsonObject challenge = new JsonObject();
        challenge.addProperty("opponentXAuthID", me.xmppUserId);
        post("PayBoard/rest/battle/sendBattleRequest", challenge, bina.token);
        JsonObject game = new JsonObject();
        game.addProperty("referenceId", "101");
        game.addProperty("gameName", "Quiz Time");
        game.addProperty("gameIconUrl", "");
        game.addProperty("isWaiting", true);
        game.addProperty("opponentXAuthID", me.xmppUserId);
        push(channel, key, bina, game.toString(), "GAME_REQUEST");

        Activity screen = openChat(app, dashboard, bina);
        // The challenge card shows Bina's game in place of the games strip.
        assertTrue(screen.findViewById(R.id.gameCardView).isShown());
        assertEquals("Quiz Time", ((android.widget.TextView) screen.findViewById(R.id.gameNameTextView)).getText().toString());

        screen.findViewById(R.id.joinButton).performClick();
        screen = app.settle();
        assertTrue(ChatTest.channelValues(channel, "messageType").contains("GAME_JOIN"));
        // The request stops waiting.
        assertTrue(ChatTest.channelTexts(channel).toString(), ChatTest.channelTexts(channel).toString().contains("\"isWaiting\":false"));
        // The card is gone; the games strip, back in its place, lists the server's games.
        assertFalse(screen.findViewById(R.id.gameCardView).isShown());
        List<String> texts = AppDriver.visibleTexts(screen.findViewById(R.id.gamesList));
        assertTrue(texts.toString(), texts.contains("Word Hunt"));

        // The game that started shows as a notification while it runs (NotificationService).
        Intent service;
        do {
            service = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertTrue("NotificationService was not started", service != null);
        } while (service.getComponent() == null || !NotificationService.class.getName().equals(service.getComponent().getClassName()));
        Robolectric.buildService(NotificationService.class, service).create().startCommand(0, 1);
        android.app.NotificationManager manager = (android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertEquals(1, org.robolectric.Shadows.shadowOf(manager).getAllNotifications().size());
    }

    /** A chat longer than a page opens on its last page, oldest first; the older messages wait for a pull. */
    @Test
    public void longChatOpensOnItsLastPageInOrderTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity dashboard = app.signIn("9000000403");
        Store store = AppDriver.server().store();
        Store.User bina = store.usersByPhone.get("+919000000102");
        Store.User me = store.usersByPhone.get("+919000000403");
        String key = channelKey(me, bina);
        DatabaseReference channel = FirebaseDatabase.getInstance().getReference("chat_message").child(key);
        for (int i = 0; i <= 20; i++) {
            push(channel, key, bina, "Message " + i, "TEXT");
        }

        ChatActivity screen = (ChatActivity) openChat(app, dashboard, bina);
        assertEquals(20, screen.chatMessages.size());
        assertEquals("Message 1", screen.chatMessages.get(0).getMessage());
        assertEquals("Message 20", screen.chatMessages.get(19).getMessage());
    }

    /** The chat channel of two users, named by their ids in order. */
    private static String channelKey(Store.User a, Store.User b) {
        return a.xmppUserId.compareTo(b.xmppUserId) < 0 ? a.xmppUserId + "__" + b.xmppUserId : b.xmppUserId + "__" + a.xmppUserId;
    }

    /** A message of the given user in the chat channel, as that user's phone writes it. */
    private static void push(DatabaseReference channel, String key, Store.User from, String text, String type) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("channelName", key);
        message.put("userId", from.xmppUserId);
        message.put("timeInMillis", System.currentTimeMillis());
        message.put("message", text);
        message.put("messageType", type);
        channel.push().setValue(message);
    }

    /** Opens the chat with Bina from the dashboard, as her chat's notification does. */
    private static Activity openChat(AppDriver app, Activity dashboard, Store.User bina) throws Exception {
        ConnectionData connection = new ConnectionData();
        connection.setXmppUserId(bina.xmppUserId);
        connection.setName("Bina Rao");
        dashboard.startActivity(new Intent(dashboard, ChatActivity.class).putExtra("chatPairData", connection));
        return app.settle();
    }

    private static String post(String path, JsonObject body, String token) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + AppDriver.server().port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("X-AUTH-TOKEN", token);
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return String.valueOf(c.getResponseCode());
    }
}
