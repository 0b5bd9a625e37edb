/*
 * Handles a dialog button tap by calling the ResultCallback2 and dismissing the dialog. The action
 * number picks success or failure and the order of the two steps.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.view.View;

import app.receiver.ResultCallback2;

public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int action;
    public final ResultCallback2 callback;

    public DialogClickListener(ResultCallback2 callback, Dialog dialog, int action) {
        this.action = action;
        this.callback = callback;
        this.dialog = dialog;
    }

    /**
     * This constructor fixes the action at 3, which dismisses before calling onSuccess.
     */
    public DialogClickListener(Dialog dialog, ResultCallback2 callback) {
        super();
        this.action = 3;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            // Actions 0 and 2 behave the same: success if a callback is set, then dismiss.
            case 0: {
                if (this.callback != null) {
                    callback.onSuccess();
                }

                this.dialog.dismiss();
                break;
            }

            case 1: {
                if (this.callback != null) {
                    this.callback.onFailure();
                }

                this.dialog.dismiss();
                break;
            }

            case 2: {
                if (this.callback != null) {
                    callback.onSuccess();
                }

                this.dialog.dismiss();
                break;
            }

            // Action 3 and the default call the callback without a null check, so it must be
            // non-null for them.
            case 3: {
                dialog.dismiss();
                callback.onSuccess();
                break;
            }

            default: {
                callback.onFailure();
                dialog.dismiss();
                break;
            }
        }
    }
}
