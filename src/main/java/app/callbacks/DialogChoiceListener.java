/*
 * Forwards a dialog button press to a ChoiceCallback; showChoiceDialog creates one listener per
 * button, with type 0 for the positive button and 1 for the negative.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {


    public final ChoiceCallback callback;
    public final int type;
    private final static int POSITIVE = 0;

    public DialogChoiceListener(final ChoiceCallback callback, final int type) {

        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The branch follows type, not the which argument: 0 confirms, any other value cancels,
        // and both then dismiss the dialog.
        switch (type) {
            case POSITIVE:
                callback.onConfirm();
                dialog.dismiss();
                break;
            default:
                callback.onCancel();
                dialog.dismiss();
                break;
        }
    }
}
