package org.jalnefen.inputmethod.payboard.utils;

import android.view.View;

import callbacks.ResultCallback;

/**
 * Outcome of the task-rating request sent from the rating sheet (RatingSubmitListener): success
 * closes the sheet; a failure hides the progress and brings the submit button back so the user can
 * try again. Kind 0 is the only kind (the rating sheet).
 */
public final class RatingResultCallback implements ResultCallback {
    public final RatingSubmitListener listener;
    public final int kind;

    public RatingResultCallback(RatingSubmitListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (listener.dialog != null) {
            listener.dialog.dismiss();
        }
        listener.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure() {
        listener.progressBar.setVisibility(View.GONE);
        listener.submitButton.setVisibility(View.VISIBLE);
    }
}
