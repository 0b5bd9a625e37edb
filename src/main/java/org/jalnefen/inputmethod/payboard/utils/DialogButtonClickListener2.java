/*
 * Turns a dialog button press into one of three ActionCallback methods chosen by selector: 0 calls
 * onShown, 1 calls onCancelled and any other value calls onDismissed.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.DialogInterface;


public final class DialogButtonClickListener2 implements DialogInterface.OnClickListener{
    public final int selector;
    public final ActionCallback listener;

    public DialogButtonClickListener2(ActionCallback listener, int selector){
        this.selector = selector;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch(selector){
            case 0: {
                // In every branch the dialog is dismissed after the callback returns. A null
                // listener just dismisses, so the dialog closes even when no callback was given.
                if (listener == null) {
                    dialog.dismiss();
                } else {
                    listener.onShown();
                    dialog.dismiss();
                }
            }
            break;

            case 1: {
                if (listener == null) {
                    dialog.dismiss();
                } else {
                    listener.onCancelled();
                    dialog.dismiss();
                }
            }
            break;

            default : {
                if (listener == null) {
                    dialog.dismiss();
                } else {
                    listener.onDismissed();
                    dialog.dismiss();
                }
            }
            break;
        }
    }
}
