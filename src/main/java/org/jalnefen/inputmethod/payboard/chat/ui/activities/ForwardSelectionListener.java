/*
 * Handles taps in the forward list. A group or connection tap forwards straight to that chat when
 * the activity was opened with a send intent. Otherwise it toggles the item in the adapter's
 * selection, which ForwardSendClickListener later sends to; image, contact and long clicks are
 * ignored.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import chat.ui.adapters.ChatEventListener;
import chat.ui.adapters.ChatListAdapter;

import android.view.View;
import android.widget.ImageView;

import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.models.chat.model.ChatMarker;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.UserGroupData;

public final class ForwardSelectionListener implements ChatEventListener {
    public final MessageForwardActivity activity;

    public ForwardSelectionListener(MessageForwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupImageClick(ImageView view, UserGroupData cm) {
    }

    @Override
    public void onConnectionImageClick(ImageView view, ConnectionData cd) {
    }

    @Override
    public void onContactClick(PhoneContact contact) {
    }

    @Override
    public void onGroupClick(UserGroupData cm, int position) {
        if (activity.isSendIntent) {
            activity.forwardToGroup(cm);
        } else {
            // The adapter is read from the activity on each tap and may still be null, in which
            // case the tap is ignored.
            ChatListAdapter chatListAdapter = activity.forwardAdapter;
            if (chatListAdapter != null) {
                chatListAdapter.toggleSelection(cm);
            }
        }
    }

    @Override
    public void onConnectionClick(ConnectionData cd, int position) {
        // Same rule as for groups: a send intent forwards at once, otherwise the connection is
        // toggled.
        if (activity.isSendIntent) {
            activity.forwardToConnection(cd);
        } else {
            ChatListAdapter chatListAdapter = activity.forwardAdapter;
            if (chatListAdapter != null) {
                chatListAdapter.toggleSelection(cd);
            }
        }
    }

    @Override
    public void onItemLongClick(View view, ChatMarker cm, int position) {
    }

}
