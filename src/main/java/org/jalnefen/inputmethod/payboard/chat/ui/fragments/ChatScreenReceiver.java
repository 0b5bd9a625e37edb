package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Broadcast receiver of the chat contact screens (the decompiled com.facebook.f_2 kinds 9-11):
 * 9 InviteContactsFragment and 10 ChatConnectionListFragment hear "com.chat.action_contact_sync"
 * (contacts were read and uploaded) and reload their list; 11 PaySearchFragment hears
 * "com.fbchat.listmessageupdate" (a chat's last message changed) and redraws its list.
 * Broadcasts reaching a fragment without a view are ignored.
 */
public final class ChatScreenReceiver extends BroadcastReceiver {
    public final Fragment owner;
    public final int kind;

    public ChatScreenReceiver(Fragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (owner.getActivity() == null || owner.getView() == null) {
            return;
        }
        switch (kind) {
            case 9:
                ((InviteContactsFragment) owner).refreshContactList();
                break;
            case 10: {
                // The synced contacts are copied into the list the adapter shows, which is then
                // redrawn.
                ChatConnectionListFragment fragment = (ChatConnectionListFragment) owner;
                fragment.updateEmptyState();
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                break;
            }
            default:
                PaySearchFragment fragment = (PaySearchFragment) owner;
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
