/*
 * Handles a dialog button press with an action chosen by the type fixed at construction, not by
 * which button was pressed.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public ConfirmDialogListener(final int type) {
        this.type = type;
    }

    public final int type;

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (type)
        {
            case 0: dialog.dismiss(); break;
            // Type 1 ends the whole process with exit status 0.
            case 1: System.exit(0); break;
            case 2: break;
            case 3: dialog.dismiss(); break;
            case 4: dialog.dismiss(); break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9: break;
            // Types 2 and 5 to 9 take no action; any type above 9 or below 0 cancels, which,
            // unlike dismiss, also runs the dialog's cancel listener.
            default:dialog.cancel(); break;
        }
    }
}
