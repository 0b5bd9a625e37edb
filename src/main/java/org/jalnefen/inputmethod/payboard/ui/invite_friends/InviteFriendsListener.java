/*
 * Serves the invite activity with two callbacks. onListResult installs a loaded contact list as
 * the activity's data and adapter and hides the progress overlay. onComplete finishes the
 * activity.
 */
package org.jalnefen.inputmethod.payboard.ui.invite_friends;

import android.view.View;
import contacts.ContactAdapter;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.utils.ActionCallback2;
import org.jalnefen.inputmethod.payboard.utils.ListResultCallback;

public final class InviteFriendsListener implements ActionCallback2, ListResultCallback {
    public final InviteFriendsActivity activity;

    @Override
    public final void onComplete(){
        int count = InviteFriendsActivity.INITIAL_COUNT;
        activity.finish();
    }

    @Override
    public final void onListResult(ArrayList arrayList) {
        InviteFriendsActivity inviteFriendsActivity = activity;
        // contacts is assigned even when the list is null, and InviteClickAction later iterates
        // this field.
        inviteFriendsActivity.contacts = arrayList;
        if (arrayList != null) {
            ContactAdapter contactAdapter = new ContactAdapter(inviteFriendsActivity, arrayList);
            // The adapter is kept in the activity's dialog field as well as on the RecyclerView.
            inviteFriendsActivity.dialog = contactAdapter;
            inviteFriendsActivity.recyclerView.setAdapter(contactAdapter);
        }
        // Hidden for null and non-null results alike, so a failed load does not leave the overlay
        // up.
        inviteFriendsActivity.rlProgressBar.setVisibility(View.GONE);
    }

    public InviteFriendsListener(InviteFriendsActivity activity){this.activity=activity;}
}
