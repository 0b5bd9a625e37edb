/*
 * Saves a chosen contact and opens its chat. saveAndOpenChat finds the stored connection by XMPP
 * user id and either updates its name or inserts the new record. It then starts
 * GenericActivityForFragment on the contact chat with that record and finishes the current
 * activity. The fragment it works for must be attached when the method is called.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.chat.model.ConnectionData;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;

public final class ConnectionSaveCallback {
    /**
     * Provides the context for the database lookup and the activity start; requireContext throws
     * IllegalStateException if the fragment is detached.
     */
    public final Fragment fragment;

    public ConnectionSaveCallback(Fragment chatConnectionListFragment) {
        this.fragment = chatConnectionListFragment;
    }

    // Updates the stored connection (or inserts a new one), opens its chat screen and closes the current activity.
    public final void saveAndOpenChat(ConnectionData connectionData) {
        int i = ChatConnectionListFragment.DEFAULT_INT;
        Fragment chatConnectionListFragment = this.fragment;
        ConnectionData usersByXmppId = AppDB.getInstance(chatConnectionListFragment.requireContext()).connectionsDataDao().getUsersByXmppId(connectionData.getXmppUserId());
        // Only the name is copied onto the stored record, so its other stored fields are kept.
        // That stored record, not the argument, is the one sent to the chat.
        if (usersByXmppId != null) {
            usersByXmppId.setName(connectionData.getName());
            AppDB.getInstance(PayBoardIndicApplication.getInstance()).connectionsDataDao().updateConnection(usersByXmppId);
            Intent intent = new Intent(chatConnectionListFragment.getContext(), GenericActivityForFragment.class);
            intent.putExtra("chatPairData", usersByXmppId);
            // With CLEAR_TOP an existing GenericActivityForFragment instance higher in the stack is
            // reused and the activities above it are cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("FRAGMENT_TO_OPEN", "contactChat");
            Context context = chatConnectionListFragment.getContext();
            if (context != null) {
                context.startActivity(intent);
            }
        } else {
            // A new contact is inserted as given, and the argument itself is sent to the chat.
            AppDB.getInstance(PayBoardIndicApplication.getInstance()).connectionsDataDao().insertAllConnection(connectionData);
            Intent intent = new Intent(chatConnectionListFragment.getContext(), GenericActivityForFragment.class);
            intent.putExtra("chatPairData", connectionData);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("FRAGMENT_TO_OPEN", "contactChat");
            Context context = chatConnectionListFragment.getContext();
            if (context != null) {
                context.startActivity(intent);
            }
        }
        // Runs on both paths, so the list screen closes after the chat activity has been started.
        Activity activity = chatConnectionListFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
