/*
 * On click, runs the registration handler when one is present, then dismisses the dialog.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.view.View;

import app.registration.RegistrationClickHandler;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SimpleCallback listener;

    /**
     * The flag is always true, so only a null listener skips the callback. The dialog is dismissed
     * in both cases.
     */
    public final boolean dismissOnClick = true;

    public DismissClickListener(RegistrationClickHandler registrationClickHandler, Dialog dialog) {
        this.listener = registrationClickHandler;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dismissOnClick && this.listener != null) {
            this.listener.execute();
        }
        this.dialog.dismiss();
    }
}
