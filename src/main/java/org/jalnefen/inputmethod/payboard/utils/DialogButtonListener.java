/*
 * A click listener that closes a dialog and then reports to a StatusListener. Its type selects
 * whether onActive or onInactive is called, and whether closing the dialog depends on a callback
 * being present. The two constructors take the same three values in a different order and store
 * them the same way.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;
    public final StatusListener callback;

    public DialogButtonListener(Dialog dialog, StatusListener callback, int type) {
        this.type = type;
        this.dialog = dialog;
        this.callback = callback;
    }

    /**
     * The parameter order differs from the first constructor, but the stored state is identical.
     */
    public DialogButtonListener(StatusListener callback, Dialog dialog, int type) {
        this.type = type;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Types 0 to 2 dismiss unconditionally and guard only the callback call, so a null
        // callback still closes the dialog.
        switch (type) {
            case 0: {
                // Dismissal comes before the callback, so the callback runs after the dialog has
                // been told to close; the dialog must not be null.
                dialog.dismiss();
                if (callback != null) {
                    callback.onActive();
                }
            }
            break;
            case 1: {
                dialog.dismiss();
                if (callback != null) {
                    callback.onActive();
                }
            }
            break;
            case 2: {
                dialog.dismiss();
                if (callback != null) {
                    callback.onActive();
                }
            }
            break;
            // From type 3 upward the null check also wraps the dismissal, so with a null callback
            // a click leaves the dialog open and does nothing.
            case 3: {
                if (callback != null) {
                    dialog.dismiss();
                    callback.onActive();
                }
            }
            break;
            case 4: {
                if (callback != null) {
                    dialog.dismiss();
                    callback.onActive();
                }
            }
            break;
            // Types 5 and 6 and the default branch, which covers any type below 0 or above 9,
            // report onInactive; the other types report onActive.
            case 5: {
                if (callback != null) {
                    dialog.dismiss();
                    callback.onInactive();
                }
            }
            break;
            case 6: {
                if (callback != null) {
                    dialog.dismiss();
                    callback.onInactive();
                }
            }
            break;
            case 7: {
                if (callback != null) {
                    dialog.dismiss();
                    callback.onActive();
                }
            }
            break;
            case 8: {
                if (callback != null) {
                    dialog.dismiss();
                    callback.onActive();
                }
            }
            break;
            case 9: {
                if (callback != null) {
                    dialog.dismiss();
                    callback.onActive();
                }
            }
            break;
            default: {
                if (callback != null) {
                    dialog.dismiss();
                    callback.onInactive();
                }
            }
        }
    }
}
