/*
 * Handles taps on UserListAdapter rows. Kind 0 opens a profile dialog, and the adapter's pending
 * flag stops repeats; it also schedules a DispatchRunnable two seconds later. Any other kind
 * toggles the connection in adapter.selectedUsers: it reports a removal with onItemClicked and an
 * addition with onItemChecked. It refuses to go past the limit held in adapter.mode, where 0 means
 * no limit, and then refreshes the whole list.
 */
package chat.ui.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;


import com.money91.R;
import com.elrevik.common.models.chat.model.ConnectionData;

import app.profile.UserProfileDialogFragment;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity;

import app.background.StringResolver;

public final class GroupSelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final UserListAdapter adapter;
    public final ConnectionData connection;

    public GroupSelectionClickListener(UserListAdapter adapter, ConnectionData connection, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.connection = connection;
    }

    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Works like ConnectionClickListener's guard, but uses the adapter's pending flag.
                if (!adapter.pending) {
                    UserProfileDialogFragment dialog = new UserProfileDialogFragment();
                    Bundle args = new Bundle();
                    args.putString("XMPP_ID", connection.getXmppUserId());
                    dialog.setArguments(args);

                    Context context = adapter.context;
                    if (context instanceof DashBoardActivity) {
                        dialog.show(((DashBoardActivity) context).getSupportFragmentManager(), "openProfileDialog");
                    }

                    if (context instanceof LockScreenActivity) {
                        dialog.show(((LockScreenActivity) context).getSupportFragmentManager(), "openProfileDialog");
                    }
                    adapter.pending = true;
                }

                // The delayed task is posted on every tap, even when the dialog was not shown.
                new Handler().postDelayed(new DispatchRunnable(this, 0), 2000);
                break;

            default:
                if (adapter.selectedUsers.contains(connection)) {
                    // The index is read before removal, so the listener gets the position the user
                    // held in the selection.
                    int index = adapter.selectedUsers.indexOf(connection);
                    adapter.selectedUsers.remove(connection);
                    adapter.listener.onItemClicked(index);
                } else {
                    // mode 0 allows any number of selections. With mode 3, the first three taps
                    // add users and a fourth shows the limit toast instead.
                    if (adapter.mode == 0 || adapter.selectedUsers.size() < adapter.mode) {
                        adapter.selectedUsers.add(connection);
                        // The connection was just appended and was not already present, so the
                        // reported index equals the new size minus one.
                        adapter.listener.onItemChecked(adapter.selectedUsers.indexOf(connection));
                    } else {
                        StringResolver.showToast(R.string.group_selection_limit, adapter.context, adapter.context, Toast.LENGTH_LONG);
                    }
                }
                // The whole list is redrawn after every tap in this branch, including a refused
                // one.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
