/*
 * Handles the result of a delete-all-statuses request for a StatusFeedAdapter. Failure is ignored.
 * On success it logs the event, zeroes the first item's status and view counts, clears the
 * animating flag and, 50 ms later, runs the adapter's DispatchRunnable action 7.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.os.Handler;


import chat.ui.adapters.DispatchRunnable;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.SuccessFailureListener;

public final class DeleteAllCallback implements SuccessFailureListener {
    public final StatusFeedAdapter owner;

    public DeleteAllCallback(StatusFeedAdapter statusFeedAdapter) {
        this.owner = statusFeedAdapter;
    }

    @Override // org.jalnefen.inputmethod.payboard.utils.SuccessFailureListener
    public final void onFailure() {
    }

    @Override // org.jalnefen.inputmethod.payboard.utils.SuccessFailureListener
    public final void onSuccess() {
        PayBoardIndicApplication.logFirebaseEvent("status_delete_all");
        StatusFeedAdapter statusFeedAdapter = this.owner;
        statusFeedAdapter.getItems().get(0).setStatusCount(0);
        statusFeedAdapter.animating = false;
        statusFeedAdapter.getItems().get(0).setTotalUserViewCount(0L);
        // The no-argument Handler uses the looper of the thread running onSuccess, so the delayed
        // step runs on that same thread.
        new Handler().postDelayed(new DispatchRunnable(statusFeedAdapter, 7), 50L);
    }
}
