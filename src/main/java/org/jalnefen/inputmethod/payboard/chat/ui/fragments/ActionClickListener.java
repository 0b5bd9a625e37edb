/*
 * Handles one click on the connection list screen by picking an action from the code given to the
 * constructor and running it against the owning ChatConnectionListFragment. Code 0 asks for the
 * contacts permission. Code 1 refreshes the empty state, or sends the user to this app's system
 * settings page when the permission is missing. Code 2 logs an event and shows a dialog built from
 * a new empty list. Any other code logs an event and shows a group chat invite dialog.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elrevik.common.models.chat.model.GroupType;

import java.util.ArrayList;

import permissions.PermissionUtils;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.GroupChatInviteDialog;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Codes 0, 1 and 2 have their own branches; every other value, negatives included, runs the
     * invite dialog branch.
     */
    public final int action;
    public final ChatConnectionListFragment owner;

    @Override
    public final void onClick(View v) {
        ChatConnectionListFragment owner = this.owner;
        switch(this.action) {
            case 0:
                owner.requestContactPermission();
                break;
            case 1:
                // With the permission held, only the empty-state view is refreshed; without it the
                // user is sent to settings, because this branch never asks for the permission
                // again.
                if (PermissionUtils.hasContactsPermission(owner.getContext())) {
                    owner.updateEmptyState();
                } else {
                    Context activity = owner.getActivity();
                    // getActivity returns null once the fragment is detached, and then no settings
                    // screen is opened.
                    if (activity != null) {
                        Intent intent = com.fasterxml.jackson.databind.node.b_2.a("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // A package: URI holding this app's package name tells the
                        // application-details settings screen which app to show.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                }
                break;
            case 2:
                PayBoardIndicApplication.trackEvent("connection_menu_new_group_clicked");
                FragmentManager fragmentManager = owner.getParentFragmentManager();
                // Each dialog is shown only when a parent fragment manager is returned.
                if (fragmentManager != null) {
                    org.jalnefen.inputmethod.payboard.utils.merged.c_2.p(new ArrayList<>(), 11, 0L)
                            .show(fragmentManager, "");
                }
                break;
            default:
                PayBoardIndicApplication.trackEvent("group_chat_invite_dialog");
                FragmentManager parentFragmentManager = owner.getParentFragmentManager();
                if (parentFragmentManager != null) {

                    // The invite dialog starts with an empty member list and the CHAT group type.
                    GroupChatInviteDialog group_menu_dialog = (new GroupChatInviteDialog()).newInstance( new ArrayList<>(),
                                    GroupType.CHAT);

                    group_menu_dialog.show(parentFragmentManager, "create new group");
                }
        }

    }

    public ActionClickListener(ChatConnectionListFragment owner, int action) {
        super();
        this.action = action;
        this.owner = owner;
    }
}
