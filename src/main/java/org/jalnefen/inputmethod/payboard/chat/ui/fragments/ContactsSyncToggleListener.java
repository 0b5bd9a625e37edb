/*
 * Saves a switch state to the shared preference file and acts on it, choosing the behavior by
 * kind. Kind 0 stores the contacts sync flag for a ConnectionListFragment. It then either starts a
 * sync or, when the switch is turned off, opens a confirmation dialog whose answer goes to a
 * ChatActionCallback of kind 2. Kind 1 and any other value treat the target as a FragmentActivity
 * and store only the chat notification tone flag.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.money91.R;
import com.elrevik.common.utils.UserPrefs;

import resources.ResourceUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

/**
 * Compound button listener to handle the contacts sync and
 * chat notification tone toggles.
 */
public final class ContactsSyncToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public ContactsSyncToggleListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0:
                int contactsAndChatRequestCode1 = ConnectionListFragment.DEFAULT_VALUE;

                ConnectionListFragment connectionListFragment = (ConnectionListFragment) target;

                // Nothing happens while the fragment is detached, not even saving the flag.
                if (connectionListFragment.getActivity() != null) {

                    UserPrefs.getInstance();

                    SharedPreferences.Editor editor = connectionListFragment.getActivity()
                            .getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();

                    // The flag is saved before acting, so turning sync off is recorded even before
                    // the user answers the dialog.
                    editor.putBoolean("CONTACTS_SYNC_ON_OFF", isChecked);

                    // apply writes to disk in the background, while the new value is visible to
                    // in-memory readers at once.
                    editor.apply();

                    if (isChecked) {

                        connectionListFragment.syncContacts();

                    } else {

                        // Turning sync off is not reversed here; the dialog only asks for
                        // confirmation, and ChatActionCallback kind 2 handles the answer.
                        DialogUtils.getInstance().showConfirmDialog(

                            connectionListFragment.getActivity(),

                            ResourceUtils.getString(R.string.alert, connectionListFragment.getActivity()),

                            ResourceUtils.getString(R.string.Your_contacts_alart, connectionListFragment.getActivity()),

                            ResourceUtils.getString(R.string.yes, connectionListFragment.getActivity()),

                            ResourceUtils.getString(R.string.no, connectionListFragment.getActivity()),

                            new ChatActionCallback(connectionListFragment, 2),

                            false
                        );

                    }
                }
                return;

            case 1:
            default:

                // Any kind other than 0 lands here, so the target must be a FragmentActivity; the
                // switch state is stored and nothing else reacts.
                Context activity = (FragmentActivity) target;
                int chatNotificationRequestCode = ChatNotificationFragment.STABLE_VERSION;
                UserPrefs.getInstance();
                SharedPreferences.Editor toneEditor = activity
                        .getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
                toneEditor.putBoolean("CHAT_NOTIFICATION_TONES", isChecked).apply();
                return;
        }
    }
}
