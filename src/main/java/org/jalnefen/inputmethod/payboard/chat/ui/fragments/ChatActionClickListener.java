/*
 * Routes one click to one of three chat actions, chosen by the int type given at construction.
 * Type 0 treats the fragment as a ChatFragment and the payload as a UserGroupData: it reveals the
 * card menu and, for a group that is not public, opens a group details dialog. Type 1 shows the
 * chat menu anchored on the group chat row for an xmpp id string. Any other type opens the contact
 * chat screen in GenericActivityForFragment and finishes the phone number screen. The caller must
 * pair each type with the matching fragment and payload classes, or the casts throw
 * ClassCastException.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;


import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.UserGroupData;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.ChatGroupDetailsDialog;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;

public final class ChatActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 is group details, 1 is the chat menu, and every other value
     * is contact chat.
     */
    public final int type;
    /**
     * Cast in onClick to UserGroupData, String or ConnectionData depending on type.
     */
    public final Serializable payload;
    public final Fragment fragment;

    public ChatActionClickListener(Fragment fragment, Serializable payload, int i) {
        this.type = i;
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        CardView cardView = null;
        switch (this.type) {
            case 0: {
                ChatFragment chatFragment = (ChatFragment) fragment;
                UserGroupData group = (UserGroupData) payload;
                int stateFlags = ChatFragment.stateFlags;
                ChatFragmentBinding fragmentChatBinding = chatFragment.binding;
                if (fragmentChatBinding != null) {
                    cardView = fragmentChatBinding.cardView;
                }
                // Throws if the binding or its card view is null, for example once the fragment's
                // view is gone.
                Intrinsics.checkNotNull(cardView);
                chatFragment.revealMenu(cardView, true);
                // A null group or a group of type PUBLIC_GROUP only reveals the menu, with no
                // dialog.
                if (group != null && !Intrinsics.areEqual(group.getGroupType(), "PUBLIC_GROUP")) {
                    new ChatGroupDetailsDialog();
                    ChatGroupDetailsDialog groupDetailsDialog = new ChatGroupDetailsDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("groupData", group);
                    groupDetailsDialog.setArguments(bundle);
                    // Set before show so the dialog can report member actions back through the
                    // fragment's listener.
                    groupDetailsDialog.memberAction = chatFragment.groupDetailsListener();
                    groupDetailsDialog.show(chatFragment.getChildFragmentManager(), "show group notification");
                }
                return;
            }
            case 1: {
                ChatFragment chatFragment = (ChatFragment) fragment;
                String xmppId = (String) payload;
                int stateFlags = ChatFragment.stateFlags;
                ChatFragmentBinding fragmentChatBinding = chatFragment.binding;
                RelativeLayout groupChat;
                if (fragmentChatBinding != null) {
                    groupChat = fragmentChatBinding.groupChat;
                } else {
                    groupChat = null;
                }
                // Same rule as the card view: a null binding or row throws here before the menu is
                // shown.
                Intrinsics.checkNotNull(groupChat);
                chatFragment.showChatMenu(groupChat, null, xmppId, false);
                return;
            }
            default: {
                ChatPhoneNumberFragment phoneFragment = (ChatPhoneNumberFragment) fragment;
                ConnectionData connectionData = (ConnectionData) payload;
                Intent intent = new Intent(phoneFragment.getContext(), GenericActivityForFragment.class);
                intent.putExtra("FRAGMENT_TO_OPEN", "contactChat");
                intent.putExtra("chatPairData", connectionData);
                // If GenericActivityForFragment is already in the task, the activities above it
                // are cleared rather than stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Context context = phoneFragment.getContext();
                if (context != null) {
                    context.startActivity(intent);
                }
                // Runs even when the context was null and nothing was started, so the screen can
                // close without opening the chat.
                Activity activity = phoneFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
        }
    }
}
