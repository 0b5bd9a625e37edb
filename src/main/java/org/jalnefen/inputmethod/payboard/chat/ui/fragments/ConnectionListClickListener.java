package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * Buttons of the new-chat contact list (ChatConnectionListFragment): 0 the empty list's "sync"
 * button (reads and uploads the phone contacts again; the sync broadcast then reloads the list),
 * 1 the empty list's button when the contacts permission was refused (opens this app's system
 * settings), 2 "new group" (the member picker that creates a group), 3 "invite friends".
 */
public final class ConnectionListClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public ConnectionListClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        switch (kind) {
            case 0:
                AppUtils.fetchContactsAsync(activity, true);
                break;
            case 1: {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                break;
            }
            case 2:
                openCreateGroup(activity);
                break;
            default:
                openInviteFriends(activity);
                break;
        }
    }

    /** The member picker that creates a new chat group ("CreateChatGroup" screen). */
    public static void openCreateGroup(FragmentActivity activity) {
        PayBoardIndicApplication.logFirebaseEvent("new_group_from_contact_list");
        Intent intent = new Intent(activity, GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "CreateChatGroup");
        activity.startActivity(intent);
    }

    /** The invite-friends contact list ("appInvitation" screen). */
    public static void openInviteFriends(FragmentActivity activity) {
        Intent intent = new Intent(activity, GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "appInvitation");
        activity.startActivity(intent);
    }
}
