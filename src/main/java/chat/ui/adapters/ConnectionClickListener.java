/*
 * Handles clicks on ConnectionAdapter2 rows, and its action code decides what a tap does. Action 0
 * opens a profile dialog for the connection's chat id on the hosting activity. The adapter's
 * profileOpened flag stops a second dialog while the flag is set, and every tap also schedules a
 * delayed task two seconds later. Any other action opens a dedicated screen for one fixed account.
 * For other connections it opens the home action described by the connection, first attaching a
 * default mini-app entry if none exists.
 */
package chat.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;


import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.chat.model.ConnectionData;

import app.profile.UserProfileDialogFragment;

import org.jalnefen.inputmethod.payboard.firebasechat.Mall91DostActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class ConnectionClickListener implements View.OnClickListener {
    /**
     * 0 means the profile dialog; any other value means open the chat destination.
     * ConnectionAdapter2 passes 0 for the avatar and 1 for the whole row.
     */
    public final int action;
    public final ConnectionAdapter2 adapter;
    public final ConnectionData connection;

    public ConnectionClickListener(ConnectionAdapter2 adapter, ConnectionData connection, int action) {
        this.action = action;
        this.adapter = adapter;
        this.connection = connection;
    }

    public final void onClick(View view) {
        switch (action) {
            case 0: // Profile dialog
                // While the flag is set, repeated taps do not stack more dialogs.
                if (!adapter.profileOpened) {
                    UserProfileDialogFragment dialog = new UserProfileDialogFragment();
                    Bundle args = new Bundle();
                    args.putString("XMPP_ID", connection.getXmppUserId());
                    dialog.setArguments(args);

                    Context context = adapter.context;
                    // The dialog is only shown when the adapter's context is one of these two
                    // activities. In any other context nothing is shown, yet the flag below is
                    // still set.
                    if (context instanceof DashBoardActivity) {
                        dialog.show(((DashBoardActivity) context).getSupportFragmentManager(), "openProfileDialog");
                    }

                    if (context instanceof LockScreenActivity) {
                        // The lock screen activity is finished once the dialog shown on it is
                        // closed.
                        dialog.show(((LockScreenActivity) context).getSupportFragmentManager(), "openProfileDialog");
                    }
                    adapter.profileOpened = true;
                }

                // The delayed task is posted on every tap, including taps that the flag blocked.
                // new Handler() binds to the calling thread's looper, which is the main thread for
                // a click.
                new Handler().postDelayed(new androidx.compose.material.ripple.a_2(this, 29), 2000);
                break;

            default:
                // A fixed chat account opens its own screen
                if (connection.getXmppUserId().equalsIgnoreCase("4808fa487cdf5045cc7f867af38ed9c5")) {
                    Intent intent = new Intent(adapter.context, Mall91DostActivity.class);
                    // CLEAR_TOP brings an existing instance of this screen to the front, closing
                    // the activities above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    adapter.context.startActivity(intent);
                } else if (connection.getHomeDataActionType() != null &&
                        !TextUtils.isEmpty(connection.getClickUrl())) {

                    // Build a default mini app entry when none is attached
                    if (connection.getMiniAppModel() == null) {
                        // The built entry is stored on the connection, so later taps on the same
                        // connection reuse it instead of building it again.
                        MiniAppModel model = new MiniAppModel();
                        model.setIconImageURL("https://cdn.store.example/3903d1b8-2543-4be9-8032-8a8ee4986fa6.png");
                        model.setName(connection.getName());
                        model.setApplicationURL(connection.getClickUrl());
                        model.setDescription("");
                        model.setDisplayName(connection.getName());
                        model.setId(148L);
                        connection.setMiniAppModel(model);
                    }

                    // The connection's action type, click URL, event name and data map are passed
                    // through unchanged, with null as the second argument and true as the last.
                    AppUtils.openHomeAction(
                            adapter.context,
                            null,
                            connection.getMiniAppModel(),
                            connection.getHomeDataActionType(),
                            connection.getClickUrl(),
                            connection.getEventName(),
                            connection.getDataMap(),
                            true
                    );
                }
                break;
        }
    }
}
