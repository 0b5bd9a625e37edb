package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import stubserver.Store;

/**
 * Chat, from the launcher: the connections a user has (the phone book's numbers that the
 * server knows as users), a one-to-one chat with one of them, and the empty message check.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** The phone book of the device: name and number of each contact. */
    static final String[][] PHONE_BOOK = {
            {"Bina Rao", "+91 90000 00102"},
            {"Chetan Das", "9000000103"},
            {"Dev Mehta", "9000000104"},
            {"Asha Iyer", "9000000201"},
    };

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        // Bina and Chetan use the app on their own phones; Dev does not.
        signUpElsewhere("9000000102");
        signUpElsewhere("9000000103");
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    private static void clearStatic(String type, String name) throws Exception {
        java.lang.reflect.Field f = Class.forName(type).getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void connectionsListShowsUsersTheServerLinksAndSearchFiltersItTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = openNewChat(app, app.signIn("9000000101"));

        List<String> texts = AppDriver.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Bina Rao"));
        assertTrue(texts.toString(), texts.contains("Chetan Das"));
        assertFalse(texts.toString(), texts.contains("Dev Mehta"));
        assertTrue(AppDriver.server().log.contains("POST /PayBoard/rest/user/fetchUserDetailsFromPhone"));

        ((EditText) screen.findViewById(R.id.searchEditText)).setText("chet");
        screen = app.settle();
        texts = AppDriver.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Chetan Das"));
        assertFalse(texts.toString(), texts.contains("Bina Rao"));
    }

    @Test
    public void messageToConnectionIsDeliveredKeptAndShownAfterRestartTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = openChatWith(app, app.signIn("9000000201"), "Bina Rao");
        Store store = AppDriver.server().store();
        Store.User bina = store.usersByPhone.get("+919000000102");
        Store.User me = store.usersByPhone.get("+919000000201");
        int before = notificationsOf(store, bina.xmppUserId);

        String text = "Hello Bina " + System.nanoTime();
        ((EditText) screen.findViewById(R.id.edt_chatscreen_typeyourmessage)).setText(text);
        screen = app.settle();
        screen.findViewById(R.id.btn_chatscreen_send).performClick();
        screen = app.settle();

        List<String> shown = AppDriver.visibleTexts(screen);
        assertTrue(shown.toString(), shown.contains(text));
        // The header names Bina with her number; no placeholder title, no empty-chat label.
        assertTrue(shown.toString(), shown.contains("Bina Rao") && shown.contains("9000000102"));
        assertFalse(shown.toString(), shown.contains("Title") || shown.contains("No messages yet"));
        // Bina is told by the server, from this user, with the message.
        assertEquals(before + 1, notificationsOf(store, bina.xmppUserId));
        Store.Notification n = store.notifications.get(bina.xmppUserId).get(before);
        assertEquals(me.xmppUserId, n.from);
        assertTrue(n.message, n.message.contains(text));
        // The chat's channel holds it for Bina's side of the chat.
        String key = me.xmppUserId.compareTo(bina.xmppUserId) < 0
                ? me.xmppUserId + "__" + bina.xmppUserId : bina.xmppUserId + "__" + me.xmppUserId;
        assertTrue(channelTexts(FirebaseDatabase.getInstance().getReference("chat_message").child(key)).contains(text));
        // The connection is kept in the Room database with its last message.
        ConnectionData stored = AppDB.getInstance(RuntimeEnvironment.getApplication()).connectionsDataDao()
                .getUsersByXmppId(bina.xmppUserId);
        assertNotNull(stored);
        assertEquals(text, stored.getLastMessage());

        // Restart: the app opens from its launcher again; the chat list has Bina, whose chat shows
        // the message.
        AppDriver again = new AppDriver();
        screen = openChatTab(again, again.launch());
        assertTrue(AppDriver.visibleTexts(screen).toString(), AppDriver.visibleTexts(screen).contains("Bina Rao"));
        clickText(screen, "Bina Rao");
        screen = again.settle();
        assertTrue(AppDriver.visibleTexts(screen).toString(), AppDriver.visibleTexts(screen).contains(text));

        // Bina, signed in on her own phone (this one, its data wiped), finds the sender in her
        // phone book and reads the message in their chat.
        wipeAppData();
        AppDriver binasPhone = new AppDriver();
        screen = openChatWith(binasPhone, binasPhone.signIn("9000000102"), "Asha Iyer");
        shown = AppDriver.visibleTexts(screen);
        assertTrue(shown.toString(), shown.contains(text) && !shown.contains("No messages yet"));
    }

    /** Clears what the app keeps on the device, as a fresh install has it. */
    static void wipeAppData() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        AppDB.getInstance(app).close();
        clearStatic("com.elrevik.common.appdb.database.AppDB", "INSTANCE");
        for (String name : app.databaseList()) {
            app.deleteDatabase(name);
        }
        java.io.File[] prefs = new java.io.File(app.getApplicationInfo().dataDir, "shared_prefs").listFiles();
        if (prefs != null) {
            for (java.io.File f : prefs) {
                app.getSharedPreferences(f.getName().replace(".xml", ""), 0).edit().clear().commit();
            }
        }
        for (String field : new String[]{"retrofit", "retrofitCustomTimeout", "retrofitCustomBaseUrl"}) {
            clearStatic("org.jalnefen.inputmethod.payboard.rest.ApiClient", field);
        }
    }

    @Test
    public void groupIsCreatedWithMembersAndItsMessageReachesThemTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = openNewChat(app, app.signIn("9000000401"));
        clickLabel(screen, screen.getString(R.string.chat_create_new_group));
        screen = app.settle();
        // The member picker: Bina and Chetan are picked.
        clickText(screen, "Bina Rao");
        clickText(screen, "Chetan Das");
        screen = app.settle();
        screen.findViewById(R.id.createButton).performClick();
        screen = app.settle();
        // The group's name, then create.
        View dialog = dialogView(screen, "create new group");
        String subject = "Trip " + System.nanoTime();
        ((EditText) dialog.findViewById(R.id.etGroupName)).setText(subject);
        dialog.findViewById(R.id.fabCreateGroup).performClick();
        screen = app.settle();

        Store store = AppDriver.server().store();
        Store.User me = store.usersByPhone.get("+919000000401");
        Store.ChatGroup group = null;
        for (Store.ChatGroup g : store.chatGroups.values()) {
            if (subject.equals(g.subject)) {
                group = g;
            }
        }
        assertNotNull("the server has no group " + subject, group);
        assertEquals(3, group.members.size());
        assertEquals(me.xmppUserId, group.members.get(0));
        assertTrue(group.members.contains(store.usersByPhone.get("+919000000102").xmppUserId));
        assertTrue(group.members.contains(store.usersByPhone.get("+919000000103").xmppUserId));

        // The group's chat is open: a message goes to the group's channel and to its members.
        Store.User chetan = store.usersByPhone.get("+919000000103");
        int before = notificationsOf(store, chetan.xmppUserId);
        String text = "See you at 9 " + System.nanoTime();
        ((EditText) screen.findViewById(R.id.edt_chatscreen_typeyourmessage)).setText(text);
        screen = app.settle();
        screen.findViewById(R.id.btn_chatscreen_send).performClick();
        screen = app.settle();
        assertTrue(AppDriver.visibleTexts(screen).toString(), AppDriver.visibleTexts(screen).contains(text));
        assertTrue(channelTexts(FirebaseDatabase.getInstance().getReference("chat_group_message")
                .child(String.valueOf(group.id))).contains(text));
        assertEquals(before + 1, notificationsOf(store, chetan.xmppUserId));
        assertTrue(store.notifications.get(chetan.xmppUserId).get(before).message.contains(text));
    }

    /**
     * The smiley under a chat opens the emoticon keyboard: a tab turns to its page, a
     * tapped emoticon goes into the message and first into the saved recent ones.
     */
    @Test
    public void emoticonKeyboardPutsAPickedEmoticonInTheMessageAndTheRecentsTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = openChatWith(app, app.signIn("9000000601"), "Chetan Das");
        screen.findViewById(R.id.smileImageView).performClick();
        screen = app.settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emojiContainer).getVisibility());
        screen.findViewById(R.id.emojis_tab_3_food).performClick();
        screen = app.settle();
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.emoji_category_view_pager)).getCurrentItem());
        android.widget.GridView grid = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment page : f.getChildFragmentManager().getFragments()) {
                for (androidx.fragment.app.Fragment item : page.getChildFragmentManager().getFragments()) {
                    if (item.getArguments() != null && item.getArguments().getInt("arg_category_id") == 3) {
                        grid = (android.widget.GridView) item.getView();
                    }
                }
            }
        }
        assertNotNull("no food page", grid);
        String pizza = ((emoji.EmoticonTag) grid.getAdapter().getItem(1)).emoticonText;
        ((EditText) screen.findViewById(R.id.edt_chatscreen_typeyourmessage)).setText("Lunch ");
        ((EditText) screen.findViewById(R.id.edt_chatscreen_typeyourmessage)).setSelection(6);
        grid.performItemClick(null, 1, 1);
        screen = app.settle();
        assertEquals("Lunch " + pizza, ((EditText) screen.findViewById(R.id.edt_chatscreen_typeyourmessage)).getText().toString());
        assertEquals(pizza, screen.getSharedPreferences("emojicon", 0).getString("recent_emojis", null));
    }

    @Test
    public void messageIsForwardedToAnotherConnectionTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = openChatWith(app, app.signIn("9000000501"), "Chetan Das");
        String text = "Forward me " + System.nanoTime();
        ((EditText) screen.findViewById(R.id.edt_chatscreen_typeyourmessage)).setText(text);
        screen = app.settle();
        screen.findViewById(R.id.btn_chatscreen_send).performClick();
        screen = app.settle();

        // A long press selects the message; "Forward" in the selection's bar opens the forward
        // screen.
        rowWithText(screen.getWindow().getDecorView(), text, true).performLongClick();
        screen = app.settle();
        android.view.ActionMode mode = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) screen)
                .getSupportFragmentManager().getFragments()) {
            if (f instanceof org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment) {
                mode = ((org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment) f).actionMode;
            }
        }
        assertNotNull("no selection after the long press", mode);
        android.view.Menu menu = mode.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (screen.getString(R.string.forward_message).equals(String.valueOf(menu.getItem(i).getTitle()))) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        screen = app.settle();
        assertEquals("MessageForwardActivity", screen.getClass().getSimpleName());

        // Bina is picked and the message sent to her.
        Store store = AppDriver.server().store();
        Store.User me = store.usersByPhone.get("+919000000501");
        Store.User bina = store.usersByPhone.get("+919000000102");
        int before = notificationsOf(store, bina.xmppUserId);
        clickText(screen, "Bina Rao");
        screen = app.settle();
        screen.findViewById(R.id.fabSendButton).performClick();
        screen = app.settle();

        String key = me.xmppUserId.compareTo(bina.xmppUserId) < 0
                ? me.xmppUserId + "__" + bina.xmppUserId : bina.xmppUserId + "__" + me.xmppUserId;
        DatabaseReference binasChat = FirebaseDatabase.getInstance().getReference("chat_message").child(key);
        assertTrue(channelTexts(binasChat).toString(), channelTexts(binasChat).contains(text));
        assertEquals(before + 1, notificationsOf(store, bina.xmppUserId));
        assertTrue(store.notifications.get(bina.xmppUserId).get(before).message.contains(text));
    }

    @Test
    public void emptyMessageIsNotSentTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = openChatWith(app, app.signIn("9000000301"), "Chetan Das");
        Store store = AppDriver.server().store();
        Store.User chetan = store.usersByPhone.get("+919000000103");
        int before = notificationsOf(store, chetan.xmppUserId);
        int served = AppDriver.server().log.size();

        ((EditText) screen.findViewById(R.id.edt_chatscreen_typeyourmessage)).setText("   ");
        screen = app.settle();
        screen.findViewById(R.id.btn_chatscreen_send).performClick();
        screen = app.settle();

        assertEquals(before, notificationsOf(store, chetan.xmppUserId));
        for (String request : AppDriver.server().log.subList(served, AppDriver.server().log.size())) {
            assertFalse(request, request.contains("sendLocalizedNotification"));
        }
        Store.User me = store.usersByPhone.get("+919000000301");
        String key = me.xmppUserId.compareTo(chetan.xmppUserId) < 0
                ? me.xmppUserId + "__" + chetan.xmppUserId : chetan.xmppUserId + "__" + me.xmppUserId;
        assertTrue(channelTexts(FirebaseDatabase.getInstance().getReference("chat_message").child(key)).isEmpty());
    }

    /** Swiping a message to the right puts its preview above the input, as the reply. */
    @Test
    public void swipedMessageBecomesTheReplyPreviewTest() throws Exception {
        AppDriver app = new AppDriver();
        String text = "Reply to me " + System.nanoTime();
        Activity screen = sendToChetan(app, "9000000601", text);
        RecyclerView list = screen.findViewById(R.id.rvChatMessages);
        View row = rowWithText(list, text, true);
        // The list's swipe helper (the chat screen's SwipeController) gets the swipe of the row.
        androidx.recyclerview.widget.ItemTouchHelper helper = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof androidx.recyclerview.widget.ItemTouchHelper) {
                helper = (androidx.recyclerview.widget.ItemTouchHelper) list.getItemDecorationAt(i);
            }
        }
        assertNotNull("no swipe on the message list", helper);
        java.lang.reflect.Field callback = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((androidx.recyclerview.widget.ItemTouchHelper.Callback) callback.get(helper))
                .onSwiped(list.getChildViewHolder(row), androidx.recyclerview.widget.ItemTouchHelper.RIGHT);
        screen = app.settle();
        ViewGroup reply = screen.findViewById(R.id.messageBottom_layout).findViewById(R.id.replyLayout);
        assertEquals(1, reply.getChildCount());
        assertTrue(AppDriver.visibleTexts(reply).toString(), AppDriver.visibleTexts(reply).contains(text));
    }

    /** A long-pressed message is copied by the selection bar's "copy", which then closes. */
    @Test
    public void selectedMessageIsCopiedTest() throws Exception {
        AppDriver app = new AppDriver();
        String text = "Copy me " + System.nanoTime();
        Activity screen = selectSentMessage(app, "9000000602", text);
        ChatFragment chat = chatFragment(screen);
        chat.actionMode.getMenu().performIdentifierAction(R.id.action_copy, 0);
        app.settle();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                screen.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(text, String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        assertTrue(chat.actionMode == null && chat.selectedMessages.isEmpty());
    }

    /** "Delete" of the selection bar, then "delete for me": the message is marked deleted for this user. */
    @Test
    public void selectedMessageIsDeletedForMeTest() throws Exception {
        AppDriver app = new AppDriver();
        String text = "Delete me " + System.nanoTime();
        Activity screen = selectSentMessage(app, "9000000603", text);
        chatFragment(screen).actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        app.settle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        Store store = AppDriver.server().store();
        String me = store.usersByPhone.get("+919000000603").xmppUserId;
        String chetan = store.usersByPhone.get("+919000000103").xmppUserId;
        String key = me.compareTo(chetan) < 0 ? me + "__" + chetan : chetan + "__" + me;
        List<String> deleted = channelValues(FirebaseDatabase.getInstance().getReference("chat_message").child(key), "deleteForList");
        assertEquals("[{" + me + "=" + me + "}]", deleted.toString());
        assertTrue(chatFragment(screen).actionMode == null);
    }

    /** Holding the mic records a voice message; releasing it after two seconds uploads and sends it. */
    @Test
    public void heldMicRecordsAndSendsAVoiceMessageTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = openChatWith(app, app.signIn("9000000604"), "Chetan Das");
        android.app.Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO);
        for (String permission : org.jalnefen.inputmethod.payboard.utils.AppUtils.getMissingMediaPermissions(context)) {
            shadowOf(context).grantPermissions(permission);
        }
        ChatFragment chat = chatFragment(screen);
        View mic = screen.findViewById(R.id.btn_chatscreen_mic);
        mic.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 500, 1500, 0));
        assertTrue(chat.isRecording);
        // What the recorder wrote, as the player measures it.
        java.nio.file.Files.write(chat.audioFile.toPath(), new byte[]{1, 2, 3});
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(chat.audioFile.getPath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2500, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2500));
        mic.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 2500, android.view.MotionEvent.ACTION_UP, 500, 1500, 0));
        app.settle();
        assertFalse(chat.isRecording);
        Store store = AppDriver.server().store();
        String me = store.usersByPhone.get("+919000000604").xmppUserId;
        String chetan = store.usersByPhone.get("+919000000103").xmppUserId;
        String key = me.compareTo(chetan) < 0 ? me + "__" + chetan : chetan + "__" + me;
        List<String> types = channelValues(FirebaseDatabase.getInstance().getReference("chat_message").child(key), "messageType");
        assertEquals("[MEDIA]", types.toString());
        assertTrue(channelTexts(FirebaseDatabase.getInstance().getReference("chat_message").child(key)).get(0).contains(".mp3"));
    }

    private static Activity sendToChetan(AppDriver app, String phone, String text) throws Exception {
        Activity screen = openChatWith(app, app.signIn(phone), "Chetan Das");
        ((EditText) screen.findViewById(R.id.edt_chatscreen_typeyourmessage)).setText(text);
        screen = app.settle();
        screen.findViewById(R.id.btn_chatscreen_send).performClick();
        return app.settle();
    }

    private static Activity selectSentMessage(AppDriver app, String phone, String text) throws Exception {
        Activity screen = sendToChetan(app, phone, text);
        rowWithText(screen.getWindow().getDecorView(), text, true).performLongClick();
        return app.settle();
    }

    private static ChatFragment chatFragment(Activity screen) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) screen)
                .getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatFragment) {
                return (ChatFragment) f;
            }
        }
        throw new AssertionError("no chat screen");
    }

    // ---- helpers ----

    /** The dashboard's tab that shows the chat list. */
    static Activity openChatTab(AppDriver app, Activity dashboard) throws Exception {
        List<View> tabs = new ArrayList<>();
        find(dashboard.getWindow().getDecorView(), R.id.ll_tab_item, tabs);
        List<com.elrevik.common.models.app_home.HomeTabData> tabData =
                org.jalnefen.inputmethod.payboard.utils.AppUtils.getHomeTabDataList();
        for (int i = 0; i < tabData.size() && i < tabs.size(); i++) {
            if ("CHAT".equals(tabData.get(i).getTabType())) {
                tabs.get(i).performClick();
                Activity screen = app.settle();
                View list = screen.findViewById(R.id.chat_list);
                assertTrue("the chat tab shows no chat list", list != null && list.isShown());
                return screen;
            }
        }
        throw new AssertionError("no chat tab on " + dashboard + " " + tabs.size() + " " + tabData.size()
                + " " + AppDriver.visibleTexts(dashboard));
    }

    /** Chat tab, then its "new chat" button; syncs the phone book when the list is empty. */
    static Activity openNewChat(AppDriver app, Activity dashboard) throws Exception {
        Activity screen = openChatTab(app, dashboard);
        screen.findViewById(R.id.fabButton).performClick();
        screen = app.settle();
        View retry = screen.findViewById(R.id.btn_retry);
        if (retry != null && retry.isShown()) {
            retry.performClick();
            screen = app.settle();
        }
        return screen;
    }

    static Activity openChatWith(AppDriver app, Activity dashboard, String name) throws Exception {
        Activity screen = openNewChat(app, dashboard);
        clickText(screen, name);
        return app.settle();
    }

    /** The view of a dialog fragment the screen shows, by its tag. */
    static View dialogView(Activity screen, String tag) {
        androidx.fragment.app.Fragment f = ((androidx.fragment.app.FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, f);
        return f.getView();
    }

    /** Clicks the clickable view that holds the text. */
    static void clickLabel(Activity screen, String text) {
        View v = rowWithText(screen.getWindow().getDecorView(), text, false);
        assertNotNull("nothing shows " + text + ": " + AppDriver.visibleTexts(screen), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Clicks the list row that shows the text. */
    static void clickText(Activity screen, String text) {
        View row = rowWithText(screen.getWindow().getDecorView(), text, true);
        assertNotNull("no row shows " + text + ": " + AppDriver.visibleTexts(screen), row);
        row.performClick();
    }

    private static View rowWithText(View view, String text, boolean row) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (row ? view.getParent() instanceof RecyclerView && containsText(view, text)
                : view instanceof android.widget.TextView && containsText(view, text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = rowWithText(g.getChildAt(i), text, row);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean containsText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) view).getText()))) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (containsText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void find(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                find(g.getChildAt(i), id, out);
            }
        }
    }

    static int notificationsOf(Store store, String xmppUserId) {
        List<Store.Notification> list = store.notifications.get(xmppUserId);
        return list == null ? 0 : list.size();
    }

    /** The "message" texts of a chat channel's children. */
    static List<String> channelTexts(DatabaseReference channel) throws Exception {
        return channelValues(channel, "message");
    }

    /** One field of each child of a chat channel, as text. */
    static List<String> channelValues(DatabaseReference channel, String field) throws Exception {
        List<String> out = new ArrayList<>();
        final Object[] value = new Object[1];
        channel.addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (value[0] instanceof java.util.Map) {
            for (Object child : ((java.util.Map<?, ?>) value[0]).values()) {
                if (child instanceof java.util.Map) {
                    out.add(String.valueOf(((java.util.Map<?, ?>) child).get(field)));
                }
            }
        }
        return out;
    }

    /** Signs a phone number up and verifies it, as the app on that user's own phone does. */
    static void signUpElsewhere(String phone) throws Exception {
        Store store = AppDriver.server().store();
        Store.User user = store.usersByPhone.get("+91" + phone);
        if (user != null && user.verified) {
            return;
        }
        JsonObject signup = new JsonObject();
        signup.addProperty("phone", phone);
        signup.addProperty("countryCode", "+91");
        signup.addProperty("deviceId", "device-" + phone);
        post("PayBoard/rest/authenticate/signup", signup, null);
        user = store.usersByPhone.get("+91" + phone);
        JsonObject verify = new JsonObject();
        verify.addProperty("otp", user.otp);
        post("PayBoard/rest/user/verifyOTP", verify, user.token);
    }

    static String post(String path, JsonObject body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppDriver.server().port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("X-AUTH-TOKEN", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").hasNext() ? in.next() : "";
        }
    }

    /** The device's contacts provider, holding {@link #PHONE_BOOK}. */
    public static final class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String[] columns = projection != null ? projection : new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (String[] contact : PHONE_BOOK) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    if (columns[i].equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) {
                        row[i] = contact[0];
                    } else if (columns[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER)) {
                        row[i] = contact[1];
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
