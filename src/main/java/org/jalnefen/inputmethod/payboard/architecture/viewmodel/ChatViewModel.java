/*
 * Holds the state of one chat screen: group identity and type, connection data, the loaded
 * FBChatMessage list, and the paging bounds firstKey, lastKey and messageCount. ChatAddedListener
 * and ChatHistoryListener update those bounds as Firebase events arrive. updateMessage merges an
 * edited message into every loaded copy with the same key and refreshes the matching adapter row.
 * When the edited message is the newest, it is also reported through notifyMessage. notifyMessage
 * passes a message with the chat id, connection data, extras and group type to
 * ChatMessageHelper.updateLastMessage.
 */
package org.jalnefen.inputmethod.payboard.architecture.viewmodel;

import com.google.firebase.database.DatabaseReference;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.UserGroupData;
import com.elrevik.common.models.videodetail.SupportGift;
import com.elrevik.common.models.videodetail.SupportGiftList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener;
import org.jalnefen.inputmethod.payboard.firebasechat.ChatMessageHelper;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftAdapter;

public final class ChatViewModel extends ViewModel {

    /**
     * Kept as a DatabaseReference and handed out by getMessagesQuery.
     */
    public DatabaseReference childListener;
    public static GiftAdapter nativeDetailA;
    public static GiftAdapter nativeDetailB;
    public String groupKey;
    public String groupName;
    public String searchText;
    public long chatId;
    public ChatHistoryListener historyListener;
    public ChatAddedListener addedListener;
    public ChatFragment.ChatType chatType;
    public UserGroupData userGroupData;
    public ConnectionData connectionData;
    public HashMap extras;
    public ChatFragmentActionListener chatListener;
    public static SupportGiftList supportGiftList;
    public static SupportGift supportGift;
    public Context context;
    public boolean loaded;
    /**
     * Untyped, but the listeners and updateMessage cast every entry to FBChatMessage; the field is
     * final, so callers change the list in place.
     */
    public final ArrayList messages;
    public final int pageSize;
    /**
     * firstKey is the key of the first child counted, lastKey the boundary at which
     * ChatHistoryListener stops storing; both start empty.
     */
    public String firstKey;
    public String lastKey;
    /**
     * Counts children taken by both listeners and also serves as the insertion index for history
     * messages.
     */
    public int messageCount;
    public String groupType;

    // The same state under the names the chat screen's handlers read (ChatFragmentClickListener,
    // ChatGroupClickListener, MultiSelectActionModeCallback).
    public int getFetchedMessageCount() { return messageCount; }
    public void setFetchedMessageCount(int count) { messageCount = count; }
    public Object getChildEventListener() { return historyListener; }
    /**
     * Throws ClassCastException for anything other than a ChatHistoryListener or null.
     */
    public void setChildEventListener(Object listener) { historyListener = (ChatHistoryListener) listener; }
    public DatabaseReference getMessagesQuery() { return childListener; }
    public String getLastMessageKey() { return lastKey; }
    public UserGroupData getGroupData() { return userGroupData; }
    public ArrayList getMessageList() { return messages; }

    /**
     * Defaults: empty strings for keys, names and search text, a page size of 40, the PUBLIC_GROUP
     * group type and the OTHER_CHAT chat type.
     */
    public ChatViewModel() {
        this.groupKey = "";
        this.groupName = "";
        this.messages = new ArrayList();
        this.searchText = "";
        this.pageSize = 40;
        this.firstKey = "";
        this.lastKey = "";
        this.groupType = "PUBLIC_GROUP";
        this.chatType = ChatFragment.ChatType.OTHER_CHAT;
        this.extras = new HashMap();
    }

    /**
     * Matches by message key, so a message decoded from a change event updates the already loaded
     * objects in place; deleted state, delete list, unlock list and text are copied.
     */
    public final static void updateMessage(ChatViewModel chatViewModel, FBChatMessage message) {
        ArrayList<FBChatMessage> messages = chatViewModel.messages;
        // Matches are gathered before any update, so the loop below works on a fixed set of
        // targets.
        ArrayList newList = new ArrayList();
        for (Object item : messages) {
            if (Intrinsics.areEqual(((FBChatMessage) item).getMessageKey(), message.getMessageKey())) {
                newList.add(item);
            }
        }
        Iterator iterator = newList.iterator();
        while (iterator.hasNext()) {
            FBChatMessage matched = (FBChatMessage) iterator.next();
            matched.setDeleted(message.getDeleted());
            matched.setDeleteForList(message.getDeleteForList());
            matched.setUnLockList(message.getUnLockList());
            matched.setMessage(message.getMessage());
            // the last message in the list also refreshes the stored last message
            if (messages.size() > 0 && Intrinsics.areEqual(((FBChatMessage) androidx.compose.foundation.b_2.m(messages, -1)).getMessageKey(), matched.getMessageKey())) {
                // Without a context the last-message update is skipped, but the row refresh below
                // still happens.
                Context context = chatViewModel.context;
                if (context != null) {
                    chatViewModel.notifyMessage(context, matched);
                }
            }
            ChatFragmentActionListener chatFragmentActionListener = chatViewModel.chatListener;
            if (chatFragmentActionListener != null) {
                int initialState = ChatFragment.INITIAL_STATE;
                ChatFragment chatFragment = chatFragmentActionListener.fragment;
                ArrayList fragmentMessages = chatFragment.getViewModel().messages;
                Intrinsics.checkNotNullParameter(fragmentMessages, "<this>");
                // indexOf relies on FBChatMessage equality to find the row; a message not found
                // gives -1 and no refresh.
                int indexOf = fragmentMessages.indexOf(matched);
                if (indexOf >= 0 && indexOf < chatFragment.getViewModel().messages.size()) {
                    RecyclerView.Adapter adapter = chatFragment.messageAdapter;
                    if (adapter != null) {
                        adapter.notifyItemChanged(indexOf);
                    }
                }
            }
        }
    }

    /** The same, for a message read off the untyped message list (ChatGroupCallback). */
    public final void notifyMessage(Context context, Object message) {
        notifyMessage(context, (FBChatMessage) message);
    }

    /**
     * Throws if context is null.
     */
    public final void notifyMessage(Context context, FBChatMessage message) {
        Intrinsics.checkNotNullParameter(context, "context");
        ChatMessageHelper.updateLastMessage(context, message, this.chatId, this.connectionData, this.extras, this.groupType);
    }
}
