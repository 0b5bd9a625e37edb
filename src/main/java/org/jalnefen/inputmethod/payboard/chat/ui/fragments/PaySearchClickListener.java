package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * The two shortcuts above the pay search results: 0 "new group" (member picker that creates a
 * chat group), 1 "invite friends" - the same screens as on the new-chat contact list.
 */
public final class PaySearchClickListener implements View.OnClickListener {
    public final PaySearchFragment fragment;
    public final int kind;

    public PaySearchClickListener(PaySearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (kind == 0) {
            ConnectionListClickListener.openCreateGroup(activity);
        } else {
            ConnectionListClickListener.openInviteFriends(activity);
        }
    }
}
