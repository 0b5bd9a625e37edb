package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Close / cancel / done buttons of the dialogs DialogUtils builds: a tap dismisses the dialog.
 * The code only tells the wired buttons apart (5 and 6 are the repost dialog's cancel and done);
 * every one of them closes the dialog.
 */
public final class DialogDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final int code;

    public DialogDismissListener2(Dialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
