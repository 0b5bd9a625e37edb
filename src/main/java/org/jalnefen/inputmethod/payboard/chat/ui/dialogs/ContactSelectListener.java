/*
 * Receives list events from the member selection dialog's chat list. Only a connection tap does
 * anything: it is passed to the dialog's adapter through selectConnection, which holds the
 * selection state. Taps on contacts, groups and images are ignored, and a long press only has its
 * view checked for null.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import chat.ui.adapters.ChatEventListener;
import chat.ui.adapters.ChatListAdapter;

import android.view.View;
import android.widget.ImageView;

import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.models.chat.model.ChatMarker;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.UserGroupData;

import kotlin.jvm.internal.Intrinsics;
public final class ContactSelectListener implements ChatEventListener {
    public final ChatSelectMemberDialog dialog;

    public ContactSelectListener(ChatSelectMemberDialog chatSelectMemberDialog) {
        this.dialog = chatSelectMemberDialog;
    }

    @Override // chat.ui.adapters.ChatEventListener
    public final void onConnectionClick(ConnectionData connection, int position) {
        // The adapter can still be null if the dialog has not created it, in which case the tap is
        // dropped.
        ChatListAdapter chatListAdapter = this.dialog.adapter;
        if (chatListAdapter != null) {
            chatListAdapter.selectConnection(connection);
        }
    }

    @Override // chat.ui.adapters.ChatEventListener
    public final void onConnectionImageClick(ImageView imageView, ConnectionData connection) {
    }

    @Override // chat.ui.adapters.ChatEventListener
    public final void onContactClick(PhoneContact phoneContact) {
    }

    @Override // chat.ui.adapters.ChatEventListener
    public final void onGroupClick(UserGroupData userGroup, int position) {
    }

    @Override // chat.ui.adapters.ChatEventListener
    public final void onGroupImageClick(ImageView imageView, UserGroupData userGroup) {
    }

    @Override // chat.ui.adapters.ChatEventListener
    public final void onItemLongClick(View view, ChatMarker marker, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
