package app.dispatch;

import android.content.DialogInterface;

import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.EnableLockAdBoardActivity;

/**
 * Dialog button listener: actions 4 to 10 only dismiss the dialog; any other action (11) asks for
 * the overlay permission of the lock screen setup (target is the EnableLockAdBoardActivity).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int action;

    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                dialogInterface.dismiss();
                break;

            default:
                EnableLockAdBoardActivity enableLockAdBoardActivity = (EnableLockAdBoardActivity) this.target;
                EnableLockAdBoardActivity.requestOverlayPermission(enableLockAdBoardActivity);
                break;
        }
    }
}
