/*
 * Drives the forward screen's buttons: kind 0 sends the forwarded messages to every selected chat,
 * and any other kind hides the search view. Sending walks the adapter's selected items and builds
 * a Firebase reference per chat: one-to-one chats under chat_message keyed by the pair's chat id,
 * groups under chat_group_message keyed by group id. Each reference is passed to
 * ChatMessageHelper.forwardMessages. Afterwards it clears MentionPatterns.uniqueItems and opens
 * the first selected chat.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import com.google.firebase.database.DatabaseReference;

import com.google.firebase.database.FirebaseDatabase;

import chat.ui.adapters.ChatListAdapter;

import android.view.View;

import com.elrevik.common.models.chat.model.ChatMarker;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.UserGroupData;
import com.elrevik.common.utils.UserPrefs;


import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;
import org.jalnefen.inputmethod.payboard.firebasechat.ChatMessageHelper;
import org.jalnefen.inputmethod.payboard.firebasechat.MentionPatterns;

public final class ForwardSendClickListener implements View.OnClickListener {
    public final int kind;
    public final MessageForwardActivity activity;

    public ForwardSendClickListener(MessageForwardActivity activity, int value) {
        this.kind = value;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                ChatListAdapter chatListAdapter = this.activity.forwardAdapter;
                if (chatListAdapter != null) {
                    MessageForwardActivity activity = this.activity;
                    ArrayList<ChatMarker> selectedItems = chatListAdapter.selectedItems;
                    // An empty selection sends nothing, opens nothing and leaves uniqueItems as it
                    // is.
                    if (selectedItems.size() > 0) {
                        UserPrefs.getInstance().getClass();
                        // The sender's own XMPP id, used for every forward in the loop.
                        String userId = UserPrefs.getXmppId(activity);
                        for (ChatMarker cm : selectedItems) {
                            // Items that are neither connections nor groups are skipped.
                            if ((cm instanceof ConnectionData)) {
                                String opponentId = ((ConnectionData) cm).getXmppUserId();
                                // Both users derive the same chat id by ordering their ids
                                String chatId = userId.compareTo(opponentId) < 0
                                        ? com.fasterxml.jackson.databind.node.b_2.A(userId, "__", opponentId)
                                        : com.fasterxml.jackson.databind.node.b_2.A(opponentId, "__", userId);
                                // String.compareTo orders the pair lexicographically, so for ids
                                // alice and bob the call above gets alice first whichever user
                                // forwards; a one-to-one forward passes group id 0 and an empty
                                // group type.
                                ChatMessageHelper.forwardMessages(activity, userId, chatId, FirebaseDatabase.getInstance().getReference("chat_message").child(chatId), ChatFragment.ChatType.CONTACT_CHAT, (ConnectionData) cm, 0L, "");
                                continue;
                            }
                            if ((cm instanceof UserGroupData)) {
                                String groupId = String.valueOf(((UserGroupData) cm).getId());
                                DatabaseReference groupReference = FirebaseDatabase.getInstance().getReference("chat_group_message").child(String.valueOf(((UserGroupData) cm).getId()));
                                // Groups pass no connection; the group id is unboxed here, so it
                                // must be non-null.
                                ChatMessageHelper.forwardMessages(activity, userId, groupId, groupReference, ChatFragment.ChatType.PRIVATE_GROUP_CHAT, (ConnectionData) null, ((UserGroupData) cm).getId().longValue(), ((UserGroupData) cm).getGroupType());
                            }
                        }
                        // Cleared once, after every selected chat has been sent to.
                        MentionPatterns.uniqueItems.clear();
                        // Only the first selected chat is opened, however many were selected; the
                        // selection is non-empty here, so get(0) exists.
                        ChatMarker firstItem = selectedItems.get(0);
                        if ((firstItem instanceof ConnectionData)) {
                            activity.forwardToConnection((ConnectionData) firstItem);
                        } else if ((firstItem instanceof UserGroupData)) {
                            activity.forwardToGroup((UserGroupData) firstItem);
                        }
                    }
                }
                return;
            default:
                // Hides the search view without touching the selection.
                this.activity.setSearchVisible(false);
                return;
        }
    }
}
