/*
 * Click listener for dialog buttons that dismisses the dialog and reports one ActionCallback event
 * chosen by mode. Modes 0 and 1 do nothing at all, not even dismiss, when the callback is null,
 * and they dismiss before notifying. Mode 2 and above require both values to be non-null and
 * notify before dismissing.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener3 implements View.OnClickListener {

    public final int mode;
    public final ActionCallback listener;
    public final Dialog dialog;

    public DialogButtonListener3(ActionCallback actionCallback, Dialog dialog, int i) {
        this.mode = i;
        this.listener = actionCallback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Dialog dialog = this.dialog;
        ActionCallback actionCallback = this.listener;
        switch (i) {
            case 0:
                // A null callback leaves the dialog open.
                if (actionCallback != null) {
                    dialog.dismiss();
                    actionCallback.onDismissed();
                    return;
                }
                return;
            case 1:
                if (actionCallback != null) {
                    dialog.dismiss();
                    actionCallback.onShown();
                    return;
                }
                return;
            case 2:
                // Kotlin's null check throws NullPointerException naming $listener or $dialog if
                // either is null.
                Intrinsics.checkNotNullParameter(actionCallback, "$listener");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The callback runs while the dialog is still showing.
                actionCallback.onShown();
                dialog.dismiss();
                return;
            default:
                // Every mode above 2 ends here and reports a cancel.
                Intrinsics.checkNotNullParameter(actionCallback, "$listener");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                actionCallback.onCancelled();
                dialog.dismiss();
                return;
        }
    }
}
