/*
 * Does nothing when a dialog button is pressed; closing the dialog is left to the dialog itself.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    public NoOpDialogClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
