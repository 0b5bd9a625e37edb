/*
 * Click handler for a dialog button that closes the dialog and reports to a ResultCallback3, in
 * one of two ways set by the constructor used. The JsResultCallback form dismisses first and then
 * reports failure. The MiniAppCallback form reports success with an empty string and then
 * dismisses.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.view.View;

import org.jalnefen.inputmethod.payboard.ui.one_app.JsResultCallback;

import kotlin.jvm.internal.Intrinsics;
import callbacks.ResultCallback3;

public final class DialogButtonListener2 implements View.OnClickListener {
    // 0: dismiss and report failure, 1: report success and dismiss
    public final int mode;

    public final Dialog dialog;
    public final ResultCallback3 listener;

    /**
     * In this mode both arguments may be null without a crash.
     */
    public DialogButtonListener2(Dialog mDialog, JsResultCallback jsResultCallback) {
        this.mode = 0;
        this.dialog = mDialog;
        this.listener = jsResultCallback;
    }

    public DialogButtonListener2(MiniAppCallback miniAppCallback, Dialog dialog) {
        this.mode = 1;
        this.listener = miniAppCallback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // A null dialog skips the listener too, so no failure is reported in that case.
                Dialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    ResultCallback3 videoUploadCallback = this.listener;
                    if (videoUploadCallback != null) {
                        videoUploadCallback.onFailure();
                        return;
                    }
                    return;
                }
                return;
            default:
                ResultCallback3 videoUploadCallback2 = this.listener;
                // Kotlin parameter checks throw at once if either field is null, before any
                // callback runs.
                Intrinsics.checkNotNullParameter(videoUploadCallback2, "$dialogListener");
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                // The listener is told before the dialog is dismissed, the reverse order from mode
                // 0.
                videoUploadCallback2.onSuccess("");
                this.dialog.dismiss();
                return;
        }
    }
}
