/*
 * Dialog button handler whose behaviour is fixed at construction by the stored code, not by the
 * clicked button. Codes 0 and 1 only dismiss the dialog, and any other code also finishes the
 * given activity.
 */
package app.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final Activity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.which) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                this.activity.finish();
        }
    }

    public DialogClickListener(Activity owner, int i) {
        this.which = i;
        this.activity = owner;
    }

}
