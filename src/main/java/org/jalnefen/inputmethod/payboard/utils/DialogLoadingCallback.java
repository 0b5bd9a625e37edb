/*
 * Ties an ActionCallback to the progress dialog held by a StatusFragment: a cancel shows the
 * dialog, while start and success hide it if it is showing.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;

import app.callback.ActionCallback;
import app.media.StatusFragment;

public final class DialogLoadingCallback implements ActionCallback {
    /**
     * The dialog is read from this fragment on each call rather than cached, so a dialog set on
     * the fragment later is still picked up.
     */
    public final StatusFragment dialogHolder;

    public DialogLoadingCallback(StatusFragment statusFragment) {
        this.dialogHolder = statusFragment;
    }

    @Override // app.callback.ActionCallback
    public final void onCancel() {
        Dialog dialog = this.dialogHolder.progressDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override // app.callback.ActionCallback
    public final void onStart() {
        StatusFragment statusFragment = this.dialogHolder;
        Dialog dialog = statusFragment.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            statusFragment.progressDialog.dismiss();
        }
    }

    @Override // app.callback.ActionCallback
    public final void onSuccess() {
        StatusFragment statusFragment = this.dialogHolder;
        Dialog dialog = statusFragment.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            statusFragment.progressDialog.dismiss();
        }
    }
}
