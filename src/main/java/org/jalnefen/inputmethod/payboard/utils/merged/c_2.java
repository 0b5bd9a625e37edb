package org.jalnefen.inputmethod.payboard.utils.merged;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.SelectContactGroupDialog;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener;
import org.jalnefen.inputmethod.payboard.ui.dashboard.GuestActionHelper;

import java.util.ArrayList;

/**
 * Code of the app (and the listener of kind 0 below) that the release build's optimizer moved into a kotlin-reflect package (kept
 * here: Robolectric's sandbox loads no app code from kotlin packages): the guest gate of an action and the factory of the contact selection dialog.
 */
public final class c_2 implements com.google.firebase.database.ValueEventListener {
    /** The listener's kind: 0, the chat analytics read of ChatFirebaseLogger.sendAnalyticsEvent. */
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    /** Kind 0 only reads the last events, so that the location stays synced; it keeps nothing. */
    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
    }

    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError error) {
    }

    /** Runs {@code action} for a signed-in user; a guest is asked to sign in first (see GuestActionHelper). */
    public static void s(Context context, String loginEvent, ActionListener action) {
        FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        GuestActionHelper.checkGuestAndRun(activity, loginEvent, action);
    }

    /** The contact selection dialog of kind {@code selectionType} for {@code groupId}, leaving out {@code alreadySelected}. */
    public static SelectContactGroupDialog p(ArrayList<String> alreadySelected, int selectionType, long groupId) {
        SelectContactGroupDialog dialog = new SelectContactGroupDialog();
        Bundle arguments = new Bundle();
        arguments.putSerializable("alreadySelected", alreadySelected);
        arguments.putInt("selectionType", selectionType);
        arguments.putLong("groupId", groupId);
        dialog.setArguments(arguments);
        return dialog;
    }
}
