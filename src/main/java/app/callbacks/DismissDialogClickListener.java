/*
 * Dismisses the given dialog on click; the action code only decides whether the dialog is checked
 * first.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Only action 0 tolerates a null or already hidden dialog; every other code calls
                // dismiss directly and needs a non-null dialog.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;

            case 1:
                dialog.dismiss();
                break;

            case 2:
                dialog.dismiss();
                break;

            case 3:
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                break;
        }
    }
}
