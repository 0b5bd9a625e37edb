/*
 * Forwards a click on a dialog button to a DialogListener and then dismisses the dialog. The int
 * mode picks the callback: 1 and 2 call onConfirm, while 0, 3 and any other value call onCancel.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.view.View;

import listeners.DialogListener;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final DialogListener dialogListener;
    public final Dialog dialog;

    /**
     * Fixed at construction; values outside 0 to 3 take the default branch and behave like a
     * cancel.
     */
    public final int mode;

    public DialogButtonClickListener(DialogListener dialogListener, Dialog dialog, int mode) {
        this.mode = mode;
        this.dialogListener = dialogListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Each branch runs the listener before dismiss, so the callback still sees the dialog
        // showing.
        switch (this.mode) {
            case 0:
                dialogListener.onCancel();
                dialog.dismiss();
                return;
            case 1:
                dialogListener.onConfirm();
                dialog.dismiss();
                return;
            case 2:
                dialogListener.onConfirm();
                dialog.dismiss();
                return;
            case 3:
                dialogListener.onCancel();
                dialog.dismiss();
                return;
            default:
                dialogListener.onCancel();
                dialog.dismiss();
                return;
        }
    }


}
