/*
 * Base screen for a realtime database chat. It works out the room, loads the newest page of
 * messages, pages backwards on request and then streams new ones, passing each to the listener a
 * subclass returns from getChatBaseActivityListner. loadChatHistory or loadGroupHistory must run
 * first, because they set the chatReference that loadMoreMessages, connectChat, sendMessage and
 * removeGameRequest use. History pages and the live listener share shownKeys, so the listener is
 * handed a message only once, however many times the database delivers it. While started, the
 * activity runs a CountdownTimer and publishes activeChatId to the messaging service. The live
 * listener is detached in onDestroy.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import com.google.firebase.database.ServerValue;


import kotlin.collections.MapsKt;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.tournaments.BattleData;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.utils.UserPrefs;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;

import kotlin.Pair;

import app.countdown.CountdownTimer;
import org.jalnefen.inputmethod.payboard.fcm.MyFirebaseMessagingService;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;

@StabilityInferred(parameters = 0)
public abstract class ChatBaseActivity extends BaseActivity {
    public static final int $stable = 0;
    public CountdownTimer timer;
    /**
     * 30000 ms, given to the CountdownTimer that onStart creates.
     */
    public final long timeoutMillis;
    /**
     * Published as MyFirebaseMessagingService.currentChannelName while the activity is started.
     */
    public final String activeChatId;
    public final String opponentId;

    public ChatBaseActivity() {
        timeoutMillis = 30000L;
        new ArrayList<>();
        activeChatId = "";
        opponentId = "";
    }

    public abstract ChatScreen createChatScreen();

    // ---- The one-to-one chat of ChatActivity: its messages in the realtime database's
    // "chat_message/<chatRoomId>" (the channel ChatFragment uses), a page of history first, then
    // each new message, handed to the screen's ChatBaseActivityListner.

    /** What the chat screen is told about its messages. */
    public interface ChatBaseActivityListner {
        void noMessage(boolean noData);

        /** A message of an older page, to be put at getInsertPosition(). */
        void loadMessage(FBChatMessage newChatMessage, String msgKey);

        /** A new message, at the end. */
        void receivedMessage(FBChatMessage newChatMessage, String msgKey);
    }

    /**
     * Returns null here, so a subclass must override it for any message to reach its screen. With
     * null, pages still update shownKeys and oldestKey, but nothing is shown.
     */
    public ChatBaseActivityListner getChatBaseActivityListner() {
        return null;
    }

    public final ArrayList<FBChatMessage> chatMessages = new ArrayList<>();
    public String currentUserId = "";
    public String chatRoomId = "";
    /**
     * Page size for the first load and for each older page, and the size of the live query's
     * window.
     */
    public int messagesPerPage = 20;
    public boolean isMall91DostChat;
    public boolean isMessageAccessAllowed = true;
    public boolean showOnTop;
    private DatabaseReference chatReference;
    /**
     * Keys of messages already read from a page or from the live listener. HashSet.add returns
     * false for a key it already holds, and that drops the repeat.
     */
    private final Set<String> shownKeys = new HashSet<>();
    /**
     * Key of the first, oldest message of the last non-empty page. It stays null until such a page
     * arrives, and while it is null, loadMoreMessages does nothing.
     */
    private String oldestKey;
    /**
     * Reset to 0 at the start of each page and advanced by getInsertPosition.
     */
    private int insertPosition;
    /**
     * Non-null once connectChat has attached, which blocks a second attach. It is removed in
     * onDestroy.
     */
    private ChildEventListener liveListener;
    private Query liveQuery;

    /** The signed-in user's id; what an earlier chat left is cleared. */
    public void clearAuthId(String authId) {
        // A null id is kept as empty, so a later loadChatHistory falls back to the id in
        // UserPrefs.
        currentUserId = authId == null ? "" : authId;
        chatMessages.clear();
        shownKeys.clear();
        // If oldestKey were not reset, loadMoreMessages would page back from a key of the previous
        // chat.
        oldestKey = null;
    }

    public void setShowOnTop(boolean showOnTop) {
        this.showOnTop = showOnTop;
    }

    public DatabaseReference getDatabaseReference() {
        return chatReference;
    }

    /** Where loadMessage puts the next message of the page being loaded (oldest first). */
    public int getInsertPosition() {
        // Post-increment: the first call after a page starts returns 0 and the next returns 1, so
        // a 20-message page, delivered oldest first, fills rows 0 to 19 in order.
        return insertPosition++;
    }

    /** The chat with the user opponentId: its room is both ids in order, joined by "__". */
    public void loadChatHistory(String opponentId) {
        if (currentUserId == null || currentUserId.isEmpty()) {
            currentUserId = UserPrefs.getXmppId(this);
        }
        // Null ids count as empty here, so the comparison below cannot throw.
        String me = currentUserId == null ? "" : currentUserId;
        String other = opponentId == null ? "" : opponentId;
        // Ordering the pair makes both users build the same room. For ids "u7" and "u3",
        // "u7".compareTo("u3") is above 0, so each side gets "u3__u7".
        chatRoomId = me.compareTo(other) < 0 ? me + "__" + other : other + "__" + me;
        chatReference = FirebaseDatabase.getInstance().getReference("chat_message").child(chatRoomId);
        // First page: only the last messagesPerPage children in key order, with no key cut-off.
        loadPage(chatReference.limitToLast(messagesPerPage), null);
    }

    /** A group's chat: "chat_group_message/<groupId>", the channel ChatFragment uses for a group. */
    public void loadGroupHistory(long groupId) {
        // Group id 42 gives room "42". Unlike a one-to-one room, it does not depend on
        // currentUserId.
        chatRoomId = String.valueOf(groupId);
        chatReference = FirebaseDatabase.getInstance().getReference("chat_group_message").child(chatRoomId);
        loadPage(chatReference.limitToLast(messagesPerPage), null);
    }

    /** The page before the oldest message shown. */
    public void loadMoreMessages() {
        // Nothing happens before a first non-empty page has loaded, or after clearAuthId.
        if (chatReference == null || oldestKey == null) {
            return;
        }
        // Older pages query the whole room, and loadPage keeps only keys below oldestKey.
        loadPage(chatReference, oldestKey);
    }

    /**
     * Serves both the first page and older pages; a null beforeKey means no cut-off. Keys are
     * compared as strings, so "older" means lower in key order.
     */
    private void loadPage(Query query, String beforeKey) {
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                List<DataSnapshot> page = new ArrayList<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    if (beforeKey == null || child.getKey().compareTo(beforeKey) < 0) {
                        page.add(child);
                    }
                }
                // Example: with 45 children below beforeKey and 20 per page, the sublist keeps
                // indices 25 to 44, the 20 nearest to what is already shown.
                if (page.size() > messagesPerPage) {
                    page = page.subList(page.size() - messagesPerPage, page.size());
                }
                ChatBaseActivityListner listener = getChatBaseActivityListner();
                // Rows of this page are numbered from 0 again, through getInsertPosition.
                insertPosition = 0;
                for (DataSnapshot child : page) {
                    FBChatMessage message = child.getValue(FBChatMessage.class);
                    // Children that do not map to FBChatMessage are skipped. The key is recorded
                    // before the listener check, so a repeat from the live listener or from a
                    // reloaded page is dropped.
                    if (message != null && shownKeys.add(child.getKey()) && listener != null) {
                        message.setMessageKey(child.getKey());
                        listener.loadMessage(message, child.getKey());
                    }
                }
                // An empty older page leaves oldestKey unchanged, so asking again repeats the same
                // query.
                if (!page.isEmpty()) {
                    oldestKey = page.get(0).getKey();
                }
                if (listener != null) {
                    // Only an empty first page reports that the chat has no messages. An empty
                    // older page just means the top has been reached.
                    listener.noMessage(page.isEmpty() && beforeKey == null);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    /** Each message that arrives in the room from now on goes to receivedMessage. */
    public void connectChat(String userId, String roomId) {
        // Needs chatReference from one of the history loads. A second call while a listener is
        // attached is ignored.
        if (chatReference == null || liveListener != null) {
            return;
        }
        liveListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                FBChatMessage message = snapshot.getValue(FBChatMessage.class);
                ChatBaseActivityListner listener = getChatBaseActivityListner();
                // When the listener attaches, it is also handed the children already inside its
                // window. These overlap the first page's keys, and shownKeys drops any key a page
                // already gave the listener.
                if (message != null && shownKeys.add(snapshot.getKey()) && listener != null) {
                    message.setMessageKey(snapshot.getKey());
                    listener.receivedMessage(message, snapshot.getKey());
                }
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        // The window holds the newest messagesPerPage children. Each later message enters the
        // window and fires onChildAdded.
        liveQuery = chatReference.limitToLast(messagesPerPage);
        liveQuery.addChildEventListener(liveListener);
    }

    /** Sends a message to the room; the other user is told as ChatFragment tells them. */
    public void sendMessage(String message, String messageType) {
        // The pair data comes from the launching intent under "chatPairData". A missing intent, or
        // a value that is not a ConnectionData, is passed on as null.
        Object pair = getIntent() == null ? null : getIntent().getSerializableExtra("chatPairData");
        // Always sent as a contact chat, with the room and reference set by the last history load.
        ChatUtilSend.sendMessage(this, message, messageType, chatRoomId, chatReference,
                ChatFragment.ChatType.CONTACT_CHAT, pair instanceof ConnectionData ? (ConnectionData) pair : null,
                0L, null, false, null);
    }

    /** A game request that was answered is no longer waiting. */
    public void removeGameRequest(String messageKey, BattleData battleData) {
        // Nothing can be updated without a loaded room and a key. battleData itself must not be
        // null.
        if (chatReference == null || messageKey == null) {
            return;
        }
        battleData.setWaiting(false);
        // Only the message field of that message is overwritten, with the battle data as JSON now
        // marked as not waiting. The caller's battleData object is changed too.
        chatReference.child(messageKey).child("message").setValue(new Gson().toJson(battleData));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // liveQuery and liveListener are set together in connectChat. Detaching here stops child
        // callbacks into the destroyed activity.
        if (liveQuery != null && liveListener != null) {
            liveQuery.removeEventListener(liveListener);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Subclasses build their screen here, after the superclass's onCreate has run.
        createChatScreen();
    }

    @Override
    public void onStart() {
        super.onStart();
        MapsKt.mapOf(new Pair[]{new Pair<>("oppunentId", this.opponentId), new Pair<>("timeInMillis", ServerValue.TIMESTAMP)});
        // A new timer is made on each start and cancelled in onStop, so only the latest one keeps
        // running.
        CountdownTimer countdownTimer = new CountdownTimer(this, this.timeoutMillis, this.timeoutMillis, 2);
        this.timer = countdownTimer;
        countdownTimer.start();
        MyFirebaseMessagingService.currentChannelName = this.activeChatId;
    }

    @Override
    public void onStop() {
        super.onStop();
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Cleared so that no chat counts as the current channel once the activity is stopped.
        MyFirebaseMessagingService.currentChannelName = "";
    }
}
