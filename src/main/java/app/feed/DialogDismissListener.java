/*
 * Dialog button listener built with an action type; its click handler runs no code.
 */
package app.feed;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(int actionType) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
