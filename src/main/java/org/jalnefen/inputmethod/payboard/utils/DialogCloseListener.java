/*
 * Click listener that closes a given dialog, with mode choosing among fifteen numbered branches
 * plus a default. Every branch dismisses the dialog, and mode 10 first records in shared
 * preferences that the welcome gift has been seen.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class DialogCloseListener implements View.OnClickListener {
    /**
     * Dialog to close. Some branches test it for null and others call it directly, so modes 2, 5,
     * 6, 9 to 14 and the default need a non-null dialog.
     */
    public final Dialog dialog;
    /**
     * Selects the switch branch in onClick. Values outside 0 to 14 fall to the default, which
     * dismisses without any check.
     */
    public final int mode;

    public DialogCloseListener(Dialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        int i2 = this.mode;
        switch (i2) {
            case 0:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 1:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 4:
                // Modes 4 and 8 also skip dismiss when the dialog is not showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            case 7:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 8:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case 9:
                dialog.dismiss();
                break;
            case 10:
                UserPrefs userPrefs = UserPrefs.getInstance();
                Context context = PayBoardIndicApplication.getInstance();
                userPrefs.getClass();
                // Writes HAS_SEEN_WELCOME_GIFT to the private pay_board_user_data file through the
                // application context. apply queues the write, so dismiss runs without waiting for
                // disk.
                context.getSharedPreferences("pay_board_user_data", 0).edit().putBoolean("HAS_SEEN_WELCOME_GIFT", true).apply();
                dialog.dismiss();
                break;
            case 11:
                dialog.dismiss();
                break;
            case 12:
                dialog.dismiss();
                break;
            case 13:
                dialog.dismiss();
                break;
            case 14:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
