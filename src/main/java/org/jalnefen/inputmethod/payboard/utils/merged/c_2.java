package org.jalnefen.inputmethod.payboard.utils.merged;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.SelectContactGroupDialog;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener;
import org.jalnefen.inputmethod.payboard.ui.dashboard.GuestActionHelper;

import java.util.ArrayList;

/**
 * Code of the app that the release build's optimizer moved into a kotlin-reflect package (kept
 * here: Robolectric's sandbox loads no app code from kotlin packages): the guest gate of an action and the factory of the contact selection dialog.
 */
public final class c_2 {
    private c_2() {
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
