package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Button;
import android.widget.EditText;
import com.elrevik.common.models.chat.model.channel_model.ChannelContentWrapper;
import com.elrevik.common.models.chat.model.channel_model.ChannelData;
import com.elrevik.common.models.winners.ChatVideoResponse;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import org.jalnefen.inputmethod.payboard.channel.ChannelContentFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.CreateTemplateDialog;
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.HowToSaveDialog;
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.PostCommentsDialog;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.InviteFriendConnectionList;
import org.jalnefen.inputmethod.payboard.firebasechat.FullVideoDialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.chat.model.GroupType;
import com.elrevik.common.models.chat.model.UserGroupData;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvovex.database.AppDatabase;
import com.velvovex.entity.ChatMessage;
import com.velvovex.entity.ConnectionData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jalnefen.inputmethod.payboard.channel.ChannelGroupFragment;
import org.jalnefen.inputmethod.payboard.channel.NewChannelActivity;
import org.jalnefen.inputmethod.payboard.channel.NewChannelListFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.CommonChatActivity;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ConnectionActivity;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.GroupConnectionListActivity;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChannelListFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.Shop91ParentFrag;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ShopListFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ShoppingGroupListFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.GroupDetailActivity;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatGroupFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatListFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatPublicGroupFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.FriendsFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.GroupFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.NewChatListFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.NewGroupListFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.PendingConnectionListFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.PlayFragment;
import org.jalnefen.inputmethod.payboard.firebasechat.GroupChatActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** Chat screens: each screen opens from its route and lists what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {

    private final AppDriver app = new AppDriver();

    /** Opens the dashboard tab that the server names with the given fragment, after sign-in. */
    private Fragment openServerTab(String phone, String type, String fragmentName) throws Exception {
        return openServerTab(phone, type, fragmentName, null);
    }

    /** As above; {@code beforeTap} runs once the user is signed in, before the tab is tapped. */
    private Fragment openServerTab(String phone, String type, String fragmentName, Runnable beforeTap) throws Exception {
        JsonArray tabs = AppDriver.server().store().homeTabs;
        JsonObject tab = tabs.get(0).getAsJsonObject().deepCopy();
        tab.addProperty("id", tabs.size() + 1);
        tab.addProperty("tabType", type);
        tab.addProperty("tabTitle", type);
        tab.addProperty("fragmentName", fragmentName);
        tabs.add(tab);
        try {
            Activity screen = app.signIn(phone);
            DashBoardActivity dashboard = (DashBoardActivity) screen;
            if (beforeTap != null) {
                beforeTap.run();
            }
            ViewGroup bar = dashboard.navFragmentHost.getView().findViewById(R.id.ll_bottom);
            bar.getChildAt(bar.getChildCount() - 1).findViewById(R.id.ll_tab_item).performClick();
            app.settle();
            return dashboard.navFragmentHost.getChildFragmentManager().findFragmentById(R.id.child_container);
        } finally {
            tabs.remove(tabs.size() - 1);
        }
    }

    /** The play tab lists the server's games (the "Games" mini apps), not its other mini apps. */
    @Test
    public void playTabListsTheServersGamesTest() throws Exception {
        Fragment shown = openServerTab("9000001701", "PLAY", PlayFragment.class.getName());
        assertEquals(PlayFragment.class, shown.getClass());
        assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/application/getPlayTabResponse"));
        List<String> texts = AppDriver.visibleTexts(shown.getView());
        assertTrue(texts.toString(), texts.contains("Quiz Time"));
        assertTrue(texts.toString(), texts.contains("Word Hunt"));
        assertFalse(texts.toString(), texts.contains("Daily Deals"));
        assertEquals(View.GONE, ((PlayFragment) shown).binding.messageView.getVisibility());
    }

    /** A play-tab game whose address holds "_xauthId" opens, from its card or its info icon, with the user's id there. */
    @Test
    public void playTabGameOpensWithTheUsersIdInItsAddressTest() throws Exception {
        JsonArray games = AppDriver.server().store().miniApps;
        JsonObject quiz = games.get(0).getAsJsonObject();
        JsonObject words = games.get(1).getAsJsonObject();
        String quizUrl = quiz.get("applicationURL").getAsString();
        String wordsUrl = words.get("applicationURL").getAsString();
        quiz.addProperty("applicationURL", "https://miniapps.example/quiz?user=_xauthId");
        words.addProperty("applicationURL", "https://miniapps.example/words?user=_xauthId");
        quiz.addProperty("gameIcon", "");
        words.addProperty("gameIcon", "");
        try {
            Fragment shown = openServerTab("9000001716", "PLAY", PlayFragment.class.getName());
            String me = AppDriver.server().store().usersByPhone.get("+919000001716").xmppUserId;
            AppDriver.clickText(shown.getView(), "Quiz Time");
            Activity page = app.settle();
            assertEquals("org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity", page.getClass().getName());
            assertEquals("https://miniapps.example/quiz?user=" + me,
                    org.robolectric.Shadows.shadowOf(((org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity) page)
                            .webViewFragment.webview).getLastLoadedUrl());
            View wordsCard = AppDriver.withText(shown.getView(), "Word Hunt");
            while (wordsCard.findViewById(R.id.ivInfo) == null) {
                wordsCard = (View) wordsCard.getParent();
            }
            wordsCard.findViewById(R.id.ivInfo).performClick();
            page = app.settle();
            assertEquals("https://miniapps.example/words?user=" + me,
                    org.robolectric.Shadows.shadowOf(((org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity) page)
                            .webViewFragment.webview).getLastLoadedUrl());
        } finally {
            quiz.addProperty("applicationURL", quizUrl);
            words.addProperty("applicationURL", wordsUrl);
            quiz.remove("gameIcon");
            words.remove("gameIcon");
        }
    }

    /** The private group list shows the chat groups the server holds for this user, and only those. */
    @Test
    public void groupListShowsTheServersGroupsOfTheUserTest() throws Exception {
        Store store = AppDriver.server().store();
        Fragment shown = openServerTab("9000001702", "GROUPS", ChatGroupFragment.class.getName(), () -> {
            addGroup(store, 1701001L, "Cricket fans", store.usersByPhone.get("+919000001702").xmppUserId);
            addGroup(store, 1701002L, "Book club", "someone-else");
        });
        assertEquals(ChatGroupFragment.class, shown.getClass());
        assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/userGroup/fetchGroupList"));
        List<String> texts = AppDriver.visibleTexts(shown.getView());
        assertTrue(texts.toString(), texts.contains("Cricket fans"));
        assertFalse(texts.toString(), texts.contains("Book club"));
    }

    /** The public group list (for a user with a city) shows the public groups not yet joined; a tap joins one. */
    @Test
    public void publicGroupListJoinsATappedGroupTest() throws Exception {
        Store store = AppDriver.server().store();
        Fragment shown = openServerTab("9000001704", "PUBLIC", ChatPublicGroupFragment.class.getName(), () -> {
            setUserCity("Pune");
            // Its creator is a user the server holds (it names the members' profiles), who left it.
            addGroup(store, 1701004L, "Hiking club", store.usersByPhone.get("+919000001704").xmppUserId);
            store.chatGroups.get(1701004L).type = "PUBLIC_GROUP";
            store.chatGroups.get(1701004L).members.clear();
            addGroup(store, 1701005L, "Chess circle", "someone-else");
        });
        assertEquals(ChatPublicGroupFragment.class, shown.getClass());
        List<String> texts = AppDriver.visibleTexts(shown.getView());
        assertTrue(texts.toString(), texts.contains("Hiking club"));
        assertFalse(texts.toString(), texts.contains("Chess circle"));
        RecyclerView list = shown.getView().findViewById(R.id.groupList);
        list.getChildAt(0).performClick();
        app.settle();
        String me = store.usersByPhone.get("+919000001704").xmppUserId;
        assertTrue(store.chatGroups.get(1701004L).members.contains(me));
    }

    /** The friends tab shows the chat list, with the chat groups the server holds for this user. */
    @Test
    public void friendsTabShowsTheChatListWithTheServersGroupsTest() throws Exception {
        Store store = AppDriver.server().store();
        Fragment shown = openServerTab("9000001703", "FRIENDS", FriendsFragment.class.getName(), () ->
                addGroup(store, 1701003L, "Morning walkers", store.usersByPhone.get("+919000001703").xmppUserId));
        assertEquals(FriendsFragment.class, shown.getClass());
        Fragment child = shown.getChildFragmentManager().findFragmentById(R.id.fragmentContener);
        assertEquals(ChatListFragment.class, child.getClass());
        List<String> texts = AppDriver.visibleTexts(child.getView());
        assertTrue(texts.toString(), texts.contains("Morning walkers"));
    }

    /** The groups tab opens on the shopping groups; each tab button shows its own list only. */
    @Test
    public void groupsTabSwitchesBetweenItsListsTest() throws Exception {
        Fragment shown = openServerTab("9000001704", "GROUP_TABS", GroupFragment.class.getName());
        assertEquals(GroupFragment.class, shown.getClass());
        View root = shown.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.shoppingFragmentLayout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.privateFragmentLayout).getVisibility());
        root.findViewById(R.id.privateButton).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.shoppingFragmentLayout).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.privateFragmentLayout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.publicFragmentLayout).getVisibility());
    }

    /** The connections screen's pending tab lists the requests the server holds; accepting one answers it there. */
    @Test
    public void pendingConnectionsTabListsTheServersRequestsTest() throws Exception {
        Store store = AppDriver.server().store();
        ChatTest.signUpElsewhere("9000001706");
        Store.User asker = store.usersByPhone.get("+919000001706");
        asker.profile.addProperty("firstName", "Devika Rao");
        Activity dashboard = app.signIn("9000001705");
        JsonObject ask = new JsonObject();
        ask.addProperty("connectionXAuthId", store.usersByPhone.get("+919000001705").xmppUserId);
        ChatTest.post("PayBoard/rest/user/chat/connection/request", ask, asker.token);
        // As the dashboard's connection row opens it.
        dashboard.startActivity(new Intent(dashboard, ConnectionActivity.class).putExtra("TAB_NAME", "PENDING_CONNECTIONS"));
        Activity screen = app.settle();
        assertEquals(ConnectionActivity.class, screen.getClass());
        Fragment pending = null;
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof PendingConnectionListFragment) {
                pending = f;
            }
        }
        RecyclerView list = pending.getView().findViewById(R.id.connection_list);
        assertTrue(AppDriver.visibleTexts(list).toString(), AppDriver.visibleTexts(list).contains("Devika Rao"));
        list.getChildAt(0).findViewById(R.id.btn_accept).performClick();
        app.settle();
        assertTrue(AppDriver.server().log.contains("PUT /PayBoard/rest/user/chat/connection/accept"));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The connections tab lists the stored connections; a row opens its chat. */
    @Test
    public void connectionsTabListsStoredConnectionsAndOpensAChatTest() throws Exception {
        Activity dashboard = app.signIn("9000001710");
        com.elrevik.common.models.chat.model.ConnectionData stored = new com.elrevik.common.models.chat.model.ConnectionData();
        stored.setXmppUserId("meera-1710");
        stored.setName("Meera Pillai");
        stored.setContactNo("+919000001711");
        com.elrevik.common.appdb.database.AppDB.getInstance(dashboard).connectionsDataDao().insertAllConnection(stored);
        app.stopAt("org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment");
        dashboard.startActivity(new Intent(dashboard, ConnectionActivity.class));
        Activity screen = app.settle();
        RecyclerView list = null;
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof org.jalnefen.inputmethod.payboard.chat.ui.fragments.ConnectionListFragment) {
                list = f.getView().findViewById(R.id.connection_list);
            }
        }
        assertTrue(AppDriver.visibleTexts(list).toString(), AppDriver.visibleTexts(list).contains("Meera Pillai"));
        list.getChildAt(0).performClick();
        app.settle();
        assertTrue(app.wasStarted("org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment"));
        assertEquals("contactChat", app.started.get(app.started.size() - 1).getStringExtra("FRAGMENT_TO_OPEN"));
    }

    /** A connection accepted on the pending tab is broken up from its chat: the server ends it, the chat is dropped here. */
    @Test
    public void breakUpEndsTheAcceptedConnectionAndDropsItsChatTest() throws Exception {
        Store store = AppDriver.server().store();
        ChatTest.signUpElsewhere("9000001709");
        Store.User other = store.usersByPhone.get("+919000001709");
        Activity dashboard = app.signIn("9000001708");
        Store.User me = store.usersByPhone.get("+919000001708");
        JsonObject ask = new JsonObject();
        ask.addProperty("connectionXAuthId", me.xmppUserId);
        ChatTest.post("PayBoard/rest/user/chat/connection/request", ask, other.token);
        dashboard.startActivity(new Intent(dashboard, ConnectionActivity.class).putExtra("TAB_NAME", "PENDING_CONNECTIONS"));
        Activity connections = app.settle();
        for (Fragment f : ((FragmentActivity) connections).getSupportFragmentManager().getFragments()) {
            if (f instanceof PendingConnectionListFragment) {
                ((RecyclerView) f.getView().findViewById(R.id.connection_list)).getChildAt(0).findViewById(R.id.btn_accept).performClick();
            }
        }
        app.settle();

        ConnectionData connection = new ConnectionData();
        connection.setXmppUserId(other.xmppUserId);
        connection.setName("Ravi Nair");
        connection.setChannelId(me.xmppUserId + "_" + other.xmppUserId);
        AppDatabase db = AppDatabase.getAppDatabase(connections);
        db.connectionsDataDao().insertAllConnection(connection);
        ChatMessage message = new ChatMessage();
        message.setMessageId("m-1708");
        message.setChannelId(connection.getChannelId());
        message.setMessage("See you at nine");
        db.chatMessageDao().saveChatMessage(message);
        dashboard.startActivity(new Intent(dashboard, CommonChatActivity.class).putExtra("chatPairData", connection));
        Activity chat = app.settle();
        assertTrue(AppDriver.visibleTexts(chat).contains("See you at nine"));
        org.robolectric.Shadows.shadowOf(chat).clickMenuItem(R.id.breakup);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        assertTrue(AppDriver.server().log.contains("PUT /PayBoard/rest/user/chat/connection/break"));
        assertTrue(chat.isFinishing());
        assertEquals(null, db.connectionsDataDao().getUsersByXmppId(other.xmppUserId));
        assertTrue(db.chatMessageDao().getUserChatMessages(connection.getChannelId()).isEmpty());
    }

    /** A connection's chat shows the messages kept for its own channel, not those of another channel that differs at its "_". */
    @Test
    public void connectionChatShowsOnlyItsOwnChannelsMessagesTest() throws Exception {
        Activity dashboard = app.signIn("9000001710");
        ConnectionData connection = new ConnectionData();
        connection.setXmppUserId("u1711");
        connection.setName("Ravi Nair");
        connection.setChannelId("u1710_u1711");
        AppDatabase db = AppDatabase.getAppDatabase(dashboard);
        String[][] kept = {{"u1710_u1711", "See you at nine"}, {"u1710-u1711", "Another chat's news"}};
        for (String[] row : kept) {
            ChatMessage message = new ChatMessage();
            message.setMessageId("m-" + row[0]);
            message.setChannelId(row[0]);
            message.setMessage(row[1]);
            db.chatMessageDao().saveChatMessage(message);
        }
        dashboard.startActivity(new Intent(dashboard, CommonChatActivity.class).putExtra("chatPairData", connection));
        List<String> shown = AppDriver.visibleTexts(app.settle());
        assertTrue(shown.toString(), shown.contains("See you at nine"));
        assertFalse(shown.toString(), shown.contains("Another chat's news"));
    }

    /** A chat kept by an install whose database is still at its first version opens after the update with its messages. */
    @Test
    public void chatKeptAtFirstDatabaseVersionOpensWithItsMessagesTest() throws Exception {
        AppDatabase.destroyInstance();
        java.io.File file = org.robolectric.RuntimeEnvironment.getApplication().getDatabasePath("user-database");
        file.getParentFile().mkdirs();
        android.database.sqlite.SQLiteDatabase old = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE `payboard_connections_list` (`user_name` TEXT, `image_url` TEXT, `last_message` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` TEXT, `xmpp_user_id` TEXT, `last_message_time` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE `user_chat_messages` (`message_id` TEXT NOT NULL, `channel_id` TEXT, `to_id` TEXT, `from_id` TEXT, `time_in_millis` INTEGER NOT NULL, `message` TEXT, `message_type` TEXT, `media_url` TEXT, PRIMARY KEY(`message_id`))");
        old.execSQL("CREATE TABLE `payboard_connected_users_ids` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `xmpp_user_id` TEXT)");
        old.execSQL("INSERT INTO `user_chat_messages` (`message_id`, `channel_id`, `time_in_millis`, `message`) VALUES ('m-1727', 'c-1727', 0, 'Kept from before the update')");
        old.setVersion(1);
        old.close();

        Activity dashboard = app.signIn("9000001727");
        ConnectionData connection = new ConnectionData();
        connection.setXmppUserId("x-1727");
        connection.setName("Meera Iyer");
        connection.setChannelId("c-1727");
        dashboard.startActivity(new Intent(dashboard, CommonChatActivity.class).putExtra("chatPairData", connection));
        Activity chat = app.settle();
        assertTrue(AppDriver.visibleTexts(chat).contains("Kept from before the update"));
    }

    /** The shopping group list pages through the groups the server holds. */
    @Test
    public void shoppingGroupListShowsTheServersGroupsPageByPageTest() throws Exception {
        JsonArray groups = AppDriver.server().store().shoppingGroups;
        while (groups.size() > 0) groups.remove(0);
        for (int i = 1; i <= 12; i++) {
            JsonObject group = new JsonObject();
            group.addProperty("groupId", 1707000 + i);
            group.addProperty("title", "Steel bottle " + i);
            group.addProperty("markedPrice", 499.0);
            group.addProperty("sellingPrice", 399.0);
            group.addProperty("groupDiscount", 20.0);
            group.addProperty("groupExpiryDate", System.currentTimeMillis() + 86_400_000L);
            groups.add(group);
        }
        Activity dashboard = app.signIn("9000001707");
        // As the web page's bridge (openGroupConnectionListActivity) opens it.
        dashboard.startActivity(new Intent(dashboard, GroupConnectionListActivity.class));
        GroupConnectionListActivity screen = (GroupConnectionListActivity) app.settle();
        RecyclerView list = screen.findViewById(R.id.connection_list);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(AppDriver.visibleTexts(screen).contains("Steel bottle 1"));
        list.scrollBy(0, 5000);
        app.settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /** A page of the shopping group list that the server failed to send is loaded by a later scroll. */
    @Test
    public void shoppingGroupListLoadsAPageAgainAfterAServerErrorTest() throws Exception {
        JsonArray groups = AppDriver.server().store().shoppingGroups;
        while (groups.size() > 0) groups.remove(0);
        for (int i = 1; i <= 12; i++) {
            JsonObject group = new JsonObject();
            group.addProperty("groupId", 1713000 + i);
            group.addProperty("title", "Clay pot " + i);
            group.addProperty("groupExpiryDate", System.currentTimeMillis() + 86_400_000L);
            groups.add(group);
        }
        Activity dashboard = app.signIn("9000001713");
        dashboard.startActivity(new Intent(dashboard, GroupConnectionListActivity.class));
        GroupConnectionListActivity screen = (GroupConnectionListActivity) app.settle();
        RecyclerView list = screen.findViewById(R.id.connection_list);
        assertEquals(10, list.getAdapter().getItemCount());
        // An entry the server can't read makes it answer the next page with an error.
        groups.add(new com.google.gson.JsonPrimitive("unreadable"));
        list.scrollBy(0, 5000);
        app.settle();
        assertEquals(10, list.getAdapter().getItemCount());
        groups.remove(groups.size() - 1);
        list.scrollBy(0, -5000);
        list.scrollBy(0, 5000);
        app.settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /** A channel-list tab shows the server's categories with the first one's channels; a search lists the matching ones. */
    @Test
    public void channelListTabShowsTheServersChannelsAndSearchesThemTest() throws Exception {
        Fragment shown = openServerTab("9000001721", "CHANNELS", NewChannelListFragment.class.getName());
        assertEquals(NewChannelListFragment.class, shown.getClass());
        List<String> texts = AppDriver.visibleTexts(shown.getView());
        assertTrue(texts.toString(), texts.contains("Offers"));
        assertTrue(texts.toString(), texts.contains("Daily news"));
        assertFalse(texts.toString(), texts.contains("Deals"));
        ((TextView) shown.getView().findViewById(R.id.searchEditText)).setText("deal");
        shown.getView().findViewById(R.id.searchButton).performClick();
        app.settle();
        texts = AppDriver.visibleTexts(shown.getView());
        assertTrue(texts.toString(), texts.contains("Deals"));
        assertFalse(texts.toString(), texts.contains("Daily news"));
    }

    /**
     * A channel tapped in the channel list opens its page (NewChannelActivity): the server's channel
     * with its member count; the switch joins it on the server, and a sent post shows in its list.
     */
    @Test
    public void tappedChannelOpensItsPageWhichJoinsAndPostsTest() throws Exception {
        Fragment shown = openServerTab("9000001722", "CHANNELS", NewChannelListFragment.class.getName());
        RecyclerView list = shown.getView().findViewById(R.id.channelList);
        list.getChildAt(0).performClick();
        Activity screen = app.settle();
        assertTrue(String.valueOf(screen), screen instanceof NewChannelActivity);
        Fragment page = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fragmentContener);
        assertEquals(ChannelGroupFragment.class, page.getClass());
        assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/channels/channelDetails/1"));
        List<String> texts = AppDriver.visibleTexts(page.getView());
        assertTrue(texts.toString(), texts.contains("Daily news"));
        assertTrue(texts.toString(), texts.contains("The day's headlines"));
        JsonObject stored = AppDriver.server().store().channels.get(0).getAsJsonObject();
        int members = stored.get("subscriber_count").getAsInt();
        page.getView().findViewById(R.id.switch_NotifyMe).performClick();
        app.settle();
        assertTrue(stored.get("isSubscribed").getAsBoolean());
        assertEquals(members + 1, stored.get("subscriber_count").getAsInt());
        assertTrue(AppDriver.visibleTexts(page.getView()).contains(String.valueOf(members + 1)));
        String post = "Morning headlines " + System.nanoTime();
        ((TextView) page.getView().findViewById(R.id.edt_chatscreen_typeyourmessage)).setText(post);
        page.getView().findViewById(R.id.btn_chatscreen_send).performClick();
        app.settle();
        assertTrue(AppDriver.visibleTexts(page.getView()).contains(post));
    }

    /**
     * A drawer row naming the channel page without a channel, or with other text under its key,
     * lands back on the home screen instead of failing to open.
     */
    @Test
    public void channelPageWithoutItsChannelFallsBackToTheHomeScreenTest() throws Exception {
        JsonObject missing = AppDriver.addDrawerRow("Channel page", NewChannelActivity.class.getName(), "TITLE", "Daily news");
        JsonObject other = AppDriver.addDrawerRow("Channel by name", NewChannelActivity.class.getName(), "CHANNEL_OBJ", "Daily news");
        try {
            Activity screen = app.signIn("9000001790");
            for (String row : new String[] {"Channel page", "Channel by name"}) {
                screen = app.tapDrawerRow(screen, row);
                assertTrue(String.valueOf(screen), screen instanceof DashBoardActivity);
            }
            assertTrue(app.wasStarted(NewChannelActivity.class.getName()));
        } finally {
            AppDriver.server().store().drawerMenu.remove(missing);
            AppDriver.server().store().drawerMenu.remove(other);
        }
    }

    /**
     * A shop-list tab shows the user's own shops on the server ("My shop") after its categories; a
     * tapped server category lists that category's shops.
     */
    @Test
    public void shopListTabListsTheServersShopsByCategoryTest() throws Exception {
        Fragment shown = openServerTab("9000001723", "SHOPS", ShopListFragment.class.getName());
        assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/channels/shopCategories"));
        List<String> texts = AppDriver.visibleTexts(shown.getView());
        assertTrue(texts.toString(), texts.contains("Style hub"));
        assertTrue(texts.toString(), texts.contains("Grocery"));
        assertFalse(texts.toString(), texts.contains("Fresh mart"));
        RecyclerView categories = shown.getView().findViewById(R.id.categories);
        for (int i = 0; i < categories.getChildCount(); i++) {
            View row = categories.getChildAt(i);
            if ("Grocery".equals(((TextView) row.findViewById(R.id.categoryName)).getText().toString())) {
                row.performClick();
            }
        }
        app.settle();
        texts = AppDriver.visibleTexts(shown.getView());
        assertTrue(texts.toString(), texts.contains("Fresh mart"));
        assertFalse(texts.toString(), texts.contains("Style hub"));
    }

    /** The shop tabs (Shop91ParentFrag) are the built-in ones and the server's categories; the first lists all the server's shops. */
    @Test
    public void shopTabsListTheServersCategoriesAndShopsTest() throws Exception {
        Fragment shown = openServerTab("9000001724", "SHOP91", Shop91ParentFrag.class.getName());
        app.settle();
        List<String> texts = AppDriver.visibleTexts(shown.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("All shops", "My shop", "Grocery")));
        assertTrue(texts.toString(), texts.containsAll(List.of("Fresh mart", "Style hub")));
        assertFalse(texts.toString(), texts.contains("Daily news"));
    }

    /** With a pincode stored, the local page (Local91Fragment) shows the server's sub-tabs; its shops tab lists the server's shops. */
    @Test
    public void localPageListsTheServersShopsTest() throws Exception {
        Fragment shown = openServerTab("9000001725", "SHOP91", org.jalnefen.inputmethod.payboard.ui.dashboard.Local91Fragment.class.getName(),
                () -> com.elrevik.common.utils.UserPrefs.setPincode(org.robolectric.RuntimeEnvironment.getApplication(), "110001"));
        app.settle();
        assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/local91/tabs"));
        List<String> texts = AppDriver.visibleTexts(shown.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Shops", "Fresh mart", "Style hub")));
    }

    /** A shopping-group tab lists the server's shopping groups; a tapped one opens its group-buy screen. */
    @Test
    public void shoppingGroupTabOpensTheTappedGroupTest() throws Exception {
        JsonObject group = new JsonObject();
        group.addProperty("groupId", 1709001L);
        group.addProperty("title", "Steel tiffin");
        group.addProperty("groupExpiryDate", System.currentTimeMillis() + 86_400_000L);
        JsonArray groups = AppDriver.server().store().shoppingGroups;
        while (groups.size() > 0) groups.remove(0);
        groups.add(group);
        Fragment shown = openServerTab("9000001725", "SHOPPING_GROUPS", ShoppingGroupListFragment.class.getName());
        assertTrue(AppDriver.visibleTexts(shown.getView()).contains("Steel tiffin"));
        RecyclerView list = shown.getView().findViewById(R.id.shoppingGroupList);
        list.getChildAt(0).performClick();
        Activity screen = app.settle();
        assertTrue(String.valueOf(screen), screen instanceof GroupDetailActivity);
        assertEquals(1709001L, screen.getIntent().getLongExtra("GROUP_ID", 0));
    }

    /** In the group-buy size and colour picker, a size the picked colour has no item for keeps the shown prices. */
    @Test
    public void groupBuySizeWithoutAnItemForTheColourKeepsThePricesTest() throws Exception {
        JsonObject product = com.google.gson.JsonParser.parseString("{productName:'Cotton shirt',userWillPayAmount:399.0,"
                + "selectableColor:['Red'],selectableSize:['S','M'],colorSizeHash:{Red:['S','M']},colorSizeItemHash:{'Red-S':'1731'},"
                + "groupDiscountForAllItems:{'1731':{userWillPayAmount:349.0}}}").getAsJsonObject();
        JsonObject group = new JsonObject();
        group.addProperty("groupId", 1731001L);
        group.addProperty("title", "Cotton shirt");
        group.add("product", product);
        JsonArray groups = AppDriver.server().store().shoppingGroups;
        while (groups.size() > 0) groups.remove(0);
        groups.add(group);
        Activity dashboard = app.signIn("9000001731");
        dashboard.startActivity(new Intent(dashboard, GroupDetailActivity.class).putExtra("GROUP_ID", 1731001L));
        Activity screen = app.settle();
        screen.findViewById(R.id.btnCompleteBuy).performClick();
        app.settle();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView pay = picker.findViewById(R.id.txtUserWillPay);
        String shownPrice = pay.getText().toString();
        assertTrue(shownPrice, shownPrice.endsWith("349.00"));
        AppDriver.clickText(picker.findViewById(R.id.recyclerViewSize), "M");
        app.settle();
        assertEquals(shownPrice, pay.getText().toString());
    }

    /** A new public group made with a picture from the gallery, cropped, is created on the server with that picture uploaded. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void newPublicGroupIsCreatedWithItsChosenPictureTest() throws Exception {
        Store store = AppDriver.server().store();
        Fragment shown = openServerTab("9000001733", "PUBLIC", ChatPublicGroupFragment.class.getName(), () -> {
            setUserCity("Pune");
        });
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        shown.getView().findViewById(R.id.createGroup).performClick();
        Activity screen = app.settle();
        View form = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("create_public_group").getView();
        form.findViewById(R.id.flGroupImage).performClick();
        app.settle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_gallery).performClick();
        app.settle();
        java.io.File picture = new java.io.File(screen.getCacheDir(), "hills.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 25, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
        org.robolectric.Shadows.shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        app.settle();
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
        android.net.Uri cropped = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.copy(picture.toPath(), new java.io.File(cropped.getPath()).toPath());
        org.robolectric.Shadows.shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(android.provider.MediaStore.EXTRA_OUTPUT, cropped));
        ((EditText) form.findViewById(R.id.etGroupName)).setText("Hill walkers");
        form.findViewById(R.id.fabCreateGroup).performClick();
        app.settle();
        Store.ChatGroup made = null;
        for (Store.ChatGroup g : store.chatGroups.values()) {
            if ("Hill walkers (Group)".equals(g.subject)) made = g;
        }
        assertNotNull(made);
        assertTrue(made.imageUrl, store.uploads.contains(made.imageUrl));
    }

    /** The new-chat list shows the first ten connections the server holds; scrolling to its end shows the rest. */
    @Test
    public void newChatListLoadsTheNextConnectionsOnScrollTest() throws Exception {
        Store store = AppDriver.server().store();
        Fragment shown = openServerTab("9000001732", "NEW_CHAT", NewChatListFragment.class.getName(), () -> {
            Store.User me = store.usersByPhone.get("+919000001732");
            JsonObject ask = new JsonObject();
            ask.addProperty("connectionXAuthId", me.xmppUserId);
            try {
                for (int i = 0; i < 12; i++) {
                    ChatTest.signUpElsewhere("90000017" + (60 + i));
                    Store.User other = store.usersByPhone.get("+9190000017" + (60 + i));
                    ChatTest.post("PayBoard/rest/user/chat/connection/request", ask, other.token);
                    JsonObject accept = new JsonObject();
                    accept.addProperty("connectionXAuthId", other.xmppUserId);
                    java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:"
                            + AppDriver.server().port() + "/PayBoard/rest/user/chat/connection/accept").openConnection();
                    c.setRequestMethod("PUT");
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/json");
                    c.setRequestProperty("X-AUTH-TOKEN", me.token);
                    c.getOutputStream().write(accept.toString().getBytes("UTF-8"));
                    assertEquals(200, c.getResponseCode());
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        RecyclerView list = shown.getView().findViewById(R.id.connection_list);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 5000);
        app.settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /** Opens the mini-app tab's app by name, after sign-in; returns the page's bridge. */
    private org.jalnefen.inputmethod.payboard.utils.OneAppJsBridge openMiniAppBridge(String phone, String name) throws Exception {
        DashBoardActivity dashboard = (DashBoardActivity) app.signIn(phone);
        ViewGroup bar = dashboard.navFragmentHost.getView().findViewById(R.id.ll_bottom);
        JsonArray tabs = AppDriver.server().store().homeTabs;
        for (int i = 0; i < tabs.size(); i++) {
            if ("MINI_APP".equals(tabs.get(i).getAsJsonObject().get("tabType").getAsString())) {
                bar.getChildAt(i).findViewById(R.id.ll_tab_item).performClick();
            }
        }
        app.settle();
        AppDriver.clickText(dashboard.getWindow().getDecorView(), name);
        org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity page =
                (org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity) app.settle();
        return (org.jalnefen.inputmethod.payboard.utils.OneAppJsBridge) org.robolectric.Shadows
                .shadowOf(page.webViewFragment.webview).getJavascriptInterface("JSBridgePlugin");
    }

    /** The mini app's pincode channel opens the area's tabs; the basket tab lists the user's basket groups the server holds. */
    @Test
    public void pincodeChannelTabsListTheUsersBasketGroupsTest() throws Exception {
        org.jalnefen.inputmethod.payboard.utils.OneAppJsBridge page = openMiniAppBridge("9000001781", "Quiz Time");
        Store store = AppDriver.server().store();
        String me = store.usersByPhone.get("+919000001781").xmppUserId;
        String[][] baskets = {{"Gupta Stores", me}, {"Ravi Dairy", me}, {"Other Shop", "someone-else"}};
        for (int i = 0; i < baskets.length; i++) {
            JsonObject b = new JsonObject();
            b.addProperty("basketGroupId", 1781000L + i);
            b.addProperty("shopName", baskets[i][0]);
            JsonArray members = new JsonArray();
            members.add(baskets[i][1]);
            b.add("members", members);
            store.basketGroups.add(b);
        }
        page.openPincodeGlobalChannel();
        Activity screen = app.settle();
        assertTrue(String.valueOf(screen), screen instanceof org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment);
        List<String> texts = AppDriver.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Basket groups") && texts.contains("Gupta Stores") && texts.contains("Ravi Dairy"));
        assertFalse(texts.toString(), texts.contains("Other Shop"));
    }

    /** The mini app's pincode group opens its tabs: the server's shopping groups beside the group's own chat. */
    @Test
    public void pincodeGroupTabsListTheServersGroupsBesideTheGroupsChatTest() throws Exception {
        JsonObject group = new JsonObject();
        group.addProperty("groupId", 1782001L);
        group.addProperty("title", "Copper bottle");
        group.addProperty("groupExpiryDate", System.currentTimeMillis() + 86_400_000L);
        JsonArray groups = AppDriver.server().store().shoppingGroups;
        while (groups.size() > 0) groups.remove(0);
        groups.add(group);
        org.jalnefen.inputmethod.payboard.utils.OneAppJsBridge page = openMiniAppBridge("9000001782", "Quiz Time");
        page.openPincodeGroupTab(1782099L, "Sector 62");
        FragmentActivity screen = (FragmentActivity) app.settle();
        List<String> texts = AppDriver.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Previous groups") && texts.contains("Sector 62") && texts.contains("Copper bottle"));
        Fragment tabs = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment chat = null;
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment) {
                chat = (org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment) f;
            }
        }
        assertEquals(1782099L, chat.getViewModel().chatId);
    }

    /** A channel-category tab lists the server's categories, each with its channels' names. */
    @Test
    public void channelCategoryTabListsTheServersCategoriesWithTheirChannelsTest() throws Exception {
        Fragment shown = openServerTab("9000001751", "CHANNEL_CATEGORIES", ChannelListFragment.class.getName());
        assertEquals(ChannelListFragment.class, shown.getClass());
        assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/channels/categoryWiseList"));
        List<String> texts = AppDriver.visibleTexts(shown.getView());
        assertTrue(texts.toString(), texts.contains("News"));
        assertTrue(texts.toString(), texts.contains("Daily news, Cricket"));
        assertTrue(texts.toString(), texts.contains("Offers"));
    }

    /** A channel-category tab opened offline shows its error; back online, retry lists the categories in place of the error. */
    @Test
    public void channelCategoryTabRetryListsTheCategoriesOnceOnlineTest() throws Exception {
        Fragment shown = openServerTab("9000001752", "CHANNEL_CATEGORIES", ChannelListFragment.class.getName(),
                () -> AppDriver.setOnline(false));
        View retry = shown.getView().findViewById(R.id.rl_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        AppDriver.setOnline(true);
        shown.getView().findViewById(R.id.btn_retry).performClick();
        app.settle();
        assertEquals(View.GONE, retry.getVisibility());
        List<String> texts = AppDriver.visibleTexts(shown.getView());
        assertTrue(texts.toString(), texts.contains("News"));
    }

    /** A group-list tab shows the server's shopping groups; a tapped group opens its group chat. */
    @Test
    public void groupListTabOpensTheTappedGroupsChatTest() throws Exception {
        JsonObject group = new JsonObject();
        group.addProperty("groupId", 1708001L);
        group.addProperty("title", "Tea kettle");
        group.addProperty("groupExpiryDate", System.currentTimeMillis() + 86_400_000L);
        JsonArray groups = AppDriver.server().store().shoppingGroups;
        while (groups.size() > 0) groups.remove(0);
        groups.add(group);
        Fragment shown = openServerTab("9000001708", "NEW_GROUPS", NewGroupListFragment.class.getName());
        assertEquals(NewGroupListFragment.class, shown.getClass());
        RecyclerView list = shown.getView().findViewById(R.id.publicGroupsRV);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Activity screen = app.settle();
        assertTrue(String.valueOf(screen), screen instanceof GroupChatActivity);
        assertEquals(1708001L, screen.getIntent().getLongExtra("groupId", 0));
        assertEquals(GroupType.SHOPPING, screen.getIntent().getSerializableExtra("groupType"));
    }

    /**
     * A group chat opened as a new group opens it (groupType CHAT, groupId, groupData): its first load
     * shows the group the server holds and the messages stored in the group's channel.
     */
    @Test
    public void groupChatShowsTheServersGroupAndItsMessagesTest() throws Exception {
        ChatTest.signUpElsewhere("9000001711");
        Activity dashboard = app.signIn("9000001712");
        Store store = AppDriver.server().store();
        Store.User other = store.usersByPhone.get("+919000001711");
        addGroup(store, 1701011L, "Hiking club", store.usersByPhone.get("+919000001712").xmppUserId);
        store.chatGroups.get(1701011L).members.add(other.xmppUserId);
        String text = "Trail at six " + System.nanoTime();
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("channelName", "1701011");
        message.put("userId", other.xmppUserId);
        message.put("timeInMillis", System.currentTimeMillis());
        message.put("message", text);
        message.put("messageType", "TEXT");
        FirebaseDatabase.getInstance().getReference("chat_group_message").child("1701011").push().setValue(message);

        UserGroupData data = new UserGroupData();
        data.setId(1701011L);
        dashboard.startActivity(new Intent(dashboard, GroupChatActivity.class)
                .putExtra("groupType", GroupType.CHAT).putExtra("groupId", 1701011L).putExtra("groupData", data));
        Activity screen = app.settle();
        assertTrue(String.valueOf(screen), screen instanceof GroupChatActivity);
        assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/userGroup/getGroupDetails/1701011"));
        List<String> texts = AppDriver.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Hiking club"));
        assertTrue(texts.toString(), texts.contains(text));
    }

    /** A channel post's comments dialog lists the stored comments and adds the typed one, with the post's comment summary. */
    @Test
    public void postCommentsDialogListsAndAddsCommentsTest() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) app.signIn("9000001720");
        FirebaseDatabase channels = FirebaseDatabase.getInstance(com.google.firebase.FirebaseApp.getInstance(ChannelContentFragment.channelFBDBName));
        Map<String, Object> stored = new LinkedHashMap<>();
        stored.put("msg", "Open on Sunday?");
        stored.put("sender_name", "Asha");
        stored.put("sender_id", "u-1721");
        channels.getReference("CHANNEL_CONTENTS_MSG").child("post-1720").push().setValue(stored);
        ChannelContentWrapper post = new ChannelContentWrapper();
        post.setNodeId("post-1720");
        PostCommentsDialog dialog = new PostCommentsDialog().newInstance(post, "CHANNEL-CONTENTS/shop-1720");
        dialog.show(dashboard.getSupportFragmentManager(), "comments");
        app.settle();
        View root = dialog.getView();
        RecyclerView list = root.findViewById(R.id.commentRV);
        assertTrue(AppDriver.visibleTexts(list).toString(), AppDriver.visibleTexts(list).contains("Open on Sunday?"));
        ((EditText) root.findViewById(R.id.etMessageComment)).setText("Yes, till noon");
        root.findViewById(R.id.btn_send).performClick();
        app.settle();
        assertTrue(AppDriver.visibleTexts(list).toString(), AppDriver.visibleTexts(list).contains("Yes, till noon"));
        Object[] summary = new Object[1];
        channels.getReference("CHANNEL-CONTENTS/shop-1720/post-1720/content_comment").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                summary[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        app.settle();
        Map<?, ?> comment = (Map<?, ?>) summary[0];
        assertEquals("Yes, till noon", comment.get("last_msg"));
        assertEquals(1, ((Number) comment.get("msg_count")).intValue());
    }

    /** The template dialog keeps each template's text across switches and previews it without hints. */
    @Test
    public void createTemplateDialogSwitchesAndPreviewsTemplatesTest() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) app.signIn("9000001722");
        ChannelData shop = new ChannelData("Fresh fruit", "Ravi Fruits", Integer.valueOf(1722), "CHANNEL-CONTENTS/shop-1722", "",
                false, true, "", "ravi-fruits", "VERIFIED", 3, new java.util.ArrayList<>(), null, null, true);
        CreateTemplateDialog dialog = new CreateTemplateDialog().newInstance(shop.getChannelTopicUrl(), shop);
        dialog.show(dashboard.getSupportFragmentManager(), "template");
        app.settle();
        View root = dialog.getView();
        ViewGroup shown = root.findViewById(R.id.templateLayout);
        View first = shown.getChildAt(0);
        ((EditText) first.findViewById(R.id.title_edittext)).setText("Diwali sale");
        root.findViewById(R.id.template2Button).performClick();
        assertTrue(shown.getChildAt(0) != first);
        root.findViewById(R.id.template1Button).performClick();
        assertEquals("Diwali sale", ((EditText) shown.getChildAt(0).findViewById(R.id.title_edittext)).getText().toString());
        root.findViewById(R.id.preview_button).performClick();
        assertEquals("Edit", ((TextView) root.findViewById(R.id.preview_button)).getText().toString());
        assertEquals("", ((EditText) first.findViewById(R.id.offer_edittext)).getHint().toString());
        root.findViewById(R.id.preview_button).performClick();
        assertEquals("Offer", ((EditText) first.findViewById(R.id.offer_edittext)).getHint().toString());
    }

    /** The invite list shows the app's users not yet connected; inviting one asks them to connect. */
    @Test
    public void inviteListAsksATappedUserToConnectTest() throws Exception {
        Store store = AppDriver.server().store();
        ChatTest.signUpElsewhere("9000001724");
        Store.User other = store.usersByPhone.get("+919000001724");
        other.profile.addProperty("firstName", "Kavya Menon");
        FragmentActivity dashboard = (FragmentActivity) app.signIn("9000001723");
        InviteFriendConnectionList invite = new InviteFriendConnectionList();
        dashboard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, invite).commitNow();
        app.settle();
        ((EditText) invite.getView().findViewById(R.id.searchEditText)).setText("9000001724");
        app.settle();
        RecyclerView list = invite.getView().findViewById(R.id.connection_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Kavya Menon", ((TextView) list.getChildAt(0).findViewById(R.id.user_name)).getText().toString());
        Button button = list.getChildAt(0).findViewById(R.id.btn_invite);
        button.performClick();
        app.settle();
        assertTrue(AppDriver.server().log.contains("POST /PayBoard/rest/user/chat/connection/request"));
        button = list.getChildAt(0).findViewById(R.id.btn_invite);
        assertEquals("Invited", button.getText().toString());
        assertFalse(button.isEnabled());
        String pending = get("PayBoard/rest/user/chat/connections/pending", other.token);
        assertTrue(pending, pending.contains(store.usersByPhone.get("+919000001723").xmppUserId));
    }

    /** The full-screen chat video dialog streams a video that is not on the device from its URL. */
    @Test
    public void fullVideoDialogStreamsTheChatVideoTest() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) app.signIn("9000001725");
        ChatVideoResponse video = new ChatVideoResponse();
        video.setMediaUrl("http://127.0.0.1:" + AppDriver.server().port() + "/videos/trip.mp4");
        video.setName("trip.mp4");
        FullVideoDialog dialog = new FullVideoDialog().createWithResponse(video, false);
        dialog.show(dashboard.getSupportFragmentManager(), "video");
        app.settle();
        ExoVideoView player = dialog.getView().findViewById(R.id.exovideoView);
        assertEquals(video.getMediaUrl(), player.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }

    /** The full-screen chat video dialog plays its video again when it comes back after a pause. */
    @Test
    public void fullVideoDialogPlaysAgainAfterAPauseTest() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) app.signIn("9000001729");
        ChatVideoResponse video = new ChatVideoResponse();
        video.setMediaUrl("http://127.0.0.1:" + AppDriver.server().port() + "/videos/walk.mp4");
        video.setName("walk.mp4");
        FullVideoDialog dialog = new FullVideoDialog().createWithResponse(video, false);
        dialog.show(dashboard.getSupportFragmentManager(), "video");
        app.settle();
        dashboard.getSupportFragmentManager().beginTransaction().setMaxLifecycle(dialog, Lifecycle.State.STARTED).commitNow();
        dashboard.getSupportFragmentManager().beginTransaction().setMaxLifecycle(dialog, Lifecycle.State.RESUMED).commitNow();
        app.settle();
        ExoVideoView player = dialog.getView().findViewById(R.id.exovideoView);
        assertEquals(video.getMediaUrl(), player.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }

    /** The "how to save" sheet shows the help video's title and text over its player, and only its close button closes it. */
    @Test
    public void howToSaveSheetShowsTheHelpVideoTest() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) app.signIn("9000001726");
        com.elrevik.common.models.app_home.AppHomeDTO card = new com.elrevik.common.models.app_home.AppHomeDTO();
        card.setHelpVideoId("save-1726");
        card.setHelpVideoTitle("Save on your bills");
        card.setHelpVideoDescription("Pay your bills here and keep the cashback");
        HowToSaveDialog sheet = HowToSaveDialog.Companion.newInstance(card);
        sheet.show(dashboard.getSupportFragmentManager(), "how_to_save");
        app.settle();
        List<String> texts = AppDriver.visibleTexts(sheet.getView());
        assertTrue(texts.toString(), texts.contains("Save on your bills") && texts.contains("Pay your bills here and keep the cashback"));
        assertTrue(sheet.getChildFragmentManager().findFragmentById(R.id.youtube_player_fragment) instanceof com.google.android.youtube.player.YouTubePlayerSupportFragment);
        assertFalse(sheet.isCancelable());
        sheet.getView().findViewById(R.id.ivClose).performClick();
        app.settle();
        assertTrue(sheet.getDialog() == null || !sheet.getDialog().isShowing());
    }

    private static String get(String path, String token) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + AppDriver.server().port() + "/" + path).openConnection();
        c.setRequestProperty("X-AUTH-TOKEN", token);
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** A group chat shows the server's group; "exit group" of its menu leaves it there and closes the chat. */
    @Test
    public void groupChatMenuLeavesTheGroupTest() throws Exception {
        Store store = AppDriver.server().store();
        Activity dashboard = app.signIn("9000001720");
        String me = store.usersByPhone.get("+919000001720").xmppUserId;
        addGroup(store, 1701020L, "Cycling crew", me);
        // As the chat list's group row opens it (DashboardNavigator).
        dashboard.startActivity(new Intent(dashboard, org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment.class)
                .putExtra("FRAGMENT_TO_OPEN", "privateGroupChat").putExtra("groupId", 1701020L));
        Activity chat = app.settle();
        assertEquals("Cycling crew", ((TextView) chat.findViewById(R.id.titleText)).getText().toString());
        chat.findViewById(R.id.ivChatMenu).performClick();
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (chat.getString(R.string.exit_group).equals(String.valueOf(popup.getMenu().getItem(i).getTitle()))) {
                org.robolectric.Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
            }
        }
        app.settle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        assertFalse(store.chatGroups.get(1701020L).members.contains(me));
        assertTrue(chat.isFinishing());
    }

    /** Stores the city the user lives in, as the app's city picker does. */
    private static void setUserCity(String name) {
        com.elrevik.common.models.CityModel city = new com.elrevik.common.models.CityModel();
        city.setName(name);
        com.elrevik.common.utils.UserPrefs.setCity(org.robolectric.RuntimeEnvironment.getApplication(), city);
    }

    private static void addGroup(Store store, long id, String subject, String member) {
        Store.ChatGroup group = new Store.ChatGroup();
        group.id = id;
        group.type = "CHAT";
        group.subject = subject;
        group.description = subject;
        group.creator = member;
        group.members.add(member);
        store.chatGroups.put(id, group);
    }
}
