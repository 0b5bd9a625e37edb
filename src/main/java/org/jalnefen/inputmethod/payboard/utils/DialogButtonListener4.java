/*
 * Dialog button handler whose fixed mode, not the pressed button index, decides what happens:
 * modes 0, 2, 4 and 6 call onActive, while 1, 3, 5 and any other value call onInactive. Modes 0,
 * 1, 4 and 5 dismiss the dialog whether or not a callback is set, 2 and 3 only notify and leave
 * the dialog open, and 6 and above notify then dismiss without checking the callback.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.DialogInterface;

public final class DialogButtonListener4 implements DialogInterface.OnClickListener {

    public final int which;
    public final StatusListener callback;
    public DialogButtonListener4(StatusListener mCallback, int mWhich) {
        which = mWhich;
        callback = mCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The callback always runs before dismiss, so it sees the dialog still attached; the
        // button index i is never consulted.
        switch (which) {
        case 0:
        {
            if (callback == null){
                dialogInterface.dismiss();
            }
            else {
                this.callback.onActive();
                dialogInterface.dismiss();
            }
            break;
        }
        case 1:
        {
            if (callback == null){
                dialogInterface.dismiss();
            }
            else {
                this.callback.onInactive();
                dialogInterface.dismiss();
            }
            break;
        }
        case 2:
        {
            // Modes 2 and 3 skip a null callback silently and never dismiss, so closing the dialog
            // is left to whatever else handles it.
            if (callback != null) {
                callback.onActive();
            }
            break;
        }
        case 3:
        {
            if (callback != null) {
                callback.onInactive();
            }
            break;
        }
        case 4:
        {
            if (callback == null){
                dialogInterface.dismiss();
            }
            else {
                this.callback.onActive();
                dialogInterface.dismiss();
            }
            break;
        }
        case 5:
        {
            if (callback == null){
                dialogInterface.dismiss();
            }
            else {
                this.callback.onInactive();
                dialogInterface.dismiss();
            }
            break;
        }
        case 6:
        {
            // Modes 6 and above dereference callback directly, so they require a non-null
            // callback.
            this.callback.onActive();
            dialogInterface.dismiss();
            break;
        }
        default:
        {
            this.callback.onInactive();
            dialogInterface.dismiss();
            break;
        }}
    }
}
