/*
 * Dismisses the fragment's progress dialog when the action starts or succeeds. onStart also
 * reports the status "failed" through sendStatus when a url was supplied. onCancel does nothing.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.app.Dialog;

import app.callback.ActionCallback;

public final class DialogDismissCallback implements ActionCallback {
    public final OneAppWebViewFragment fragment;
    public final String url;

    public DialogDismissCallback(OneAppWebViewFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onStart() {
        OneAppWebViewFragment payment = this.fragment;
        Dialog dialog;
        if (payment.progressDialog != null) {
            dialog = payment.progressDialog;
            dialog.dismiss();
        }

        // Only whether url is null matters here; its content is never read.
        if (url != null) {
            payment.sendStatus("failed");
        }
    }

    @Override
    public final void onSuccess() {
        OneAppWebViewFragment payment = this.fragment;
        Dialog dialog;
        if (payment.progressDialog != null) {
            dialog = payment.progressDialog;
            dialog.dismiss();
        }

    }
}
