/*
 * Handles clicks on the pending connections screen: type 0 runs the activity's init() again, and
 * every other type acts like pressing back.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.view.View;

public final class PendingConnectionClickListener implements View.OnClickListener {
    public final PendingConnectionListActivity activity;
    public final int type;

    public PendingConnectionClickListener(PendingConnectionListActivity pendingConnectionListActivity, int i) {
        this.type = i;
        this.activity = pendingConnectionListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        PendingConnectionListActivity activity = this.activity;
        switch (type) {
            case 0: {
                int stateMask = PendingConnectionListActivity.stateMask;
                // Repeats the screen's setup without leaving the activity.
                activity.init();
                return;
            }
            default: {
                int stateMask = PendingConnectionListActivity.stateMask;
                activity.onBackPressed();
                return;
            }
        }
    }
}
