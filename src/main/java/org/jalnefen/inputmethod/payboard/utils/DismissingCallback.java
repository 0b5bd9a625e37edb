/*
 * Reports a network result back to a dialog in one of two modes, fixed by which constructor ran.
 * Mode 0 handles success by hiding the progress bar, running an optional SimpleCallback and
 * dismissing the dialog; on a message failure it shows the message and the target view without
 * dismissing. Mode 1 re-enables the message view, hides the progress bar, forwards success to a
 * wrapped ResultCallback before dismissing, and reports failures in a toast using the target as a
 * Context. The callback and target fields are typed Object and cast per mode, so each path relies
 * on what its constructor stored.
 */
package org.jalnefen.inputmethod.payboard.utils;

import kotlin.text.StringsKt;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.money91.R;

import app.background.StringResolver;
import callbacks.ResultCallback;
import com.elrevik.common.utils.ScrollStateAware;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class DismissingCallback implements ResultCallback {
    public final Dialog dialog;
    public final ProgressBar progressBar;
    public final Object callback;
    public final int mode;
    public final TextView messageView;
    public final Object target;

    public DismissingCallback(ProgressBar progressBar, SimpleCallback callback,
                              Dialog dialog, TextView messageView, TextView target) {
        // Mode 0 needs non-null progressBar, dialog, messageView and target, because its paths use
        // them without null checks.
        this.mode = 0;
        this.progressBar = progressBar;
        this.callback = callback;
        this.dialog = dialog;
        this.messageView = messageView;
        this.target = target;
    }

    public DismissingCallback(TextView messageView, ProgressBar progressBar,
                              ResultCallback callback, Dialog dialog, Context target) {
        // Mode 1 accepts a null messageView or progressBar, but its success path calls the wrapped
        // callback directly.
        this.mode = 1;
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.callback = callback;
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public final void onResult(Object data) {
        if (mode == 0) {
            progressBar.setVisibility(View.GONE);
            SimpleCallback cb = (SimpleCallback) callback;
            if (cb != null) {
                // The callback runs before the dialog is dismissed.
                cb.execute();
            }
            dialog.dismiss();
        } else {
            if (messageView != null) {
                messageView.setEnabled(true);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            ResultCallback cb = (ResultCallback) callback;
            cb.onResult(data);
            dialog.dismiss();
        }
    }

    @Override
    public final void onFailure() {
        // A failure without a message leaves the mode 0 dialog and its progress bar unchanged.
        if (mode == 0) {
            // no-op
        } else {
            if (messageView != null) {
                messageView.setEnabled(true);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            Context context = (Context) target;
            String msg = "";
            if (context != null) {
                Context applicationContext = context.getApplicationContext();
                // The localized text comes from the application's languageStrings only when the
                // application implements ScrollStateAware; a null result falls back to the Android
                // string resource.
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    msg = StringResolver.resolve(applicationContext, R.string.fail,
                            ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                    if (msg == null) {
                        msg = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.fail, "context.resources.getString(resName)");
                    }
                }
                // Stored strings can hold a literal backslash-n, which is turned into a real line
                // break before display.
                msg = StringsKt.replace(msg, "\\n", "\n", false);
            }
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onFailure(String message) {
        if (mode == 0) {
            progressBar.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            ((TextView) target).setVisibility(View.VISIBLE);
            messageView.setText(message);
        } else {
            if (messageView != null) {
                messageView.setEnabled(true);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            Context context = (Context) target;
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
