/*
 * Reacts to the outcome of a connection action on a ConnectionListFragment by toggling its
 * progress and error views and showing connections read from the app database. onStart hides the
 * progress view when the fragment is attached. onCancel shows the progress view when the stored
 * list is empty and otherwise shows the list. onSuccess hides the progress and error views and
 * shows the stored list.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.content.Context;
import android.view.View;

import com.elrevik.common.appdb.database.AppDB;

import java.util.List;

import app.callback.ActionCallback;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * Chat connection list callback that updates the connection
 * list screen with the stored connections.
 */
public final class ConnectionListCallback implements ActionCallback {
    public final ConnectionListFragment fragment;

    public ConnectionListCallback(ConnectionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        if (fragment.getActivity() != null) {
            fragment.rlProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCancel() {
        // Uses the application context, so unlike onStart and onSuccess this path does not check
        // that the fragment is attached.
        List connectionsList = AppDB.getInstance(
                PayBoardIndicApplication.getInstance()
        ).connectionsDataDao().getAllConnections();

        if (connectionsList.size() == 0) {
            fragment.rlProgressBar.setVisibility(View.VISIBLE);
            return;
        }

        fragment.rlProgressBar.setVisibility(View.GONE);
        fragment.showConnections(connectionsList);
    }

    @Override
    public final void onSuccess() {
        // Detached fragments are skipped, since getContext returns null then and the database
        // could not be opened from it.
        if (fragment.getActivity() != null) {

            fragment.rlProgressBar.setVisibility(View.GONE);
            fragment.rlError.setVisibility(View.GONE);

            Context context = fragment.getContext();

            List connectionsList = AppDB.getInstance(context).connectionsDataDao().getAllConnections();

            fragment.showConnections(connectionsList);
        }
    }
}
