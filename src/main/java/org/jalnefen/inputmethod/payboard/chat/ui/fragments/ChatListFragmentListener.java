/*
 * Routes row events from the chat list adapter to a ChatListFragment. The fragment's
 * pendingRefresh flag works as a selection mode. While it is set, row clicks toggle that row's
 * selection and image clicks do nothing. Otherwise rows open a chat in GenericActivityForFragment,
 * which picks its screen from the FRAGMENT_TO_OPEN extra, and images expand. A long click enters
 * selection mode and starts the activity's action mode.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.models.chat.model.ChatMarker;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.UserGroupData;

import chat.ui.adapters.ChatEventListener;
import kotlin.jvm.internal.Intrinsics;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;

public final class ChatListFragmentListener implements ChatEventListener {
    public final ChatListFragment fragment;

    public ChatListFragmentListener(ChatListFragment chatListFragment) {
        this.fragment = chatListFragment;
    }

    /**
     * Opens the "phoneContact" screen with the contact as an extra. Nothing starts if the fragment
     * has no activity.
     */
    @Override
    public final void onContactClick(PhoneContact phoneContact) {
        ChatListFragment chatListFragment = this.fragment;
        Intent intent = new Intent(chatListFragment.getContext(), GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "phoneContact");
        intent.putExtra("phoneContact", phoneContact);
        // CLEAR_TOP reuses an existing host instance and drops anything above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Activity activity = chatListFragment.getActivity();
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Expands the group image with no connection data, and only outside selection mode.
     */
    @Override
    public final void onGroupImageClick(ImageView imageView, UserGroupData userGroupData) {
        ChatListFragment chatListFragment = this.fragment;
        if (!chatListFragment.pendingRefresh) {
            ChatListFragment.expandImage(imageView, (ConnectionData) null, userGroupData, chatListFragment);
        }
    }

    /**
     * Opens a group chat by its id as a long. Unlike the contact and connection paths, it adds no
     * CLEAR_TOP flag. A null group id makes checkNotNullExpressionValue throw.
     */
    @Override
    public final void onGroupClick(UserGroupData userGroupData, int position) {
        ChatListFragment chatListFragment = this.fragment;
        if (chatListFragment.pendingRefresh) {
            ChatListFragment.toggleSelection(chatListFragment, position);
            return;
        }
        Intent intent = new Intent(chatListFragment.getContext(), GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "privateGroupChat");
        Number groupId = userGroupData.getId();
        Intrinsics.checkNotNullExpressionValue(groupId, "group.id");
        intent.putExtra("groupId", groupId.longValue());
        Activity activity = chatListFragment.getActivity();
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Passes the whole ConnectionData under "chatPairData" to the "contactChat" screen, or toggles
     * the row while selecting.
     */
    @Override
    public final void onConnectionClick(ConnectionData connectionData, int position) {
        ChatListFragment chatListFragment = this.fragment;
        if (chatListFragment.pendingRefresh) {
            ChatListFragment.toggleSelection(chatListFragment, position);
            return;
        }
        Intent intent = new Intent(chatListFragment.getContext(), GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "contactChat");
        intent.putExtra("chatPairData", connectionData);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Activity activity = chatListFragment.getActivity();
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    @Override
    public final void onConnectionImageClick(ImageView imageView, ConnectionData connectionData) {
        ChatListFragment chatListFragment = this.fragment;
        if (!chatListFragment.pendingRefresh) {
            ChatListFragment.expandImage(imageView, connectionData, (UserGroupData) null, chatListFragment);
        }
    }

    /**
     * Outside selection mode, this clears earlier selections. It enters selection mode only if
     * position lies inside the view model's items, and starts an action mode only when none exists
     * yet. The row is toggled in every case, even when position is out of range. For example,
     * position 5 with 3 items toggles 5 but starts no mode.
     */
    @Override
    public final void onItemLongClick(View view, ChatMarker chatMarker, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        ChatListFragment chatListFragment = this.fragment;
        if (!chatListFragment.pendingRefresh) {
            chatListFragment.selectedItems.clear();
            if (chatListFragment.getViewModel().items.size() > position) {
                chatListFragment.pendingRefresh = true;
                if (chatListFragment.getActivity() != null && chatListFragment.actionMode == null) {
                    Activity activity = chatListFragment.getActivity();
                    Intrinsics.checkNotNull(activity);
                    chatListFragment.actionMode = activity.startActionMode(chatListFragment.actionModeCallback);
                }
            }
        }
        ChatListFragment.toggleSelection(chatListFragment, position);
    }
}
