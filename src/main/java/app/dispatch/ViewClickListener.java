package app.dispatch;

import android.view.View;

import app.callbacks.MyStickersFragment;

import org.jalnefen.inputmethod.payboard.ui.customwidget.ScannedBarcodeActivity;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.EnableLockAdBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity;
import org.jalnefen.inputmethod.payboard.ui.news.NewsActivity;

/*

SWITCH ACTION:

6 → MyStickersFragment
10 → ScannedBarcodeActivity
11 → EnableLockAdBoardActivity
12 → LockScreenActivity
other → NewsActivity

*/

public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public int action;

    public ViewClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The action code fixed at construction picks both the type target is cast to and the
        // handler; a code that does not match the target's type fails with ClassCastException on
        // the first click.
        switch (this.action) {
            case 6:
                MyStickersFragment myStickersFragment = (MyStickersFragment) this.target;
                // Dismisses only a dialog that is still showing; a null or hidden dialog is left
                // alone.
                if (myStickersFragment.pickerDialog != null && myStickersFragment.pickerDialog.isShowing()) {
                    myStickersFragment.pickerDialog.dismiss();
                }
                break;

            case 10:
                ScannedBarcodeActivity scanBarcodeActivity = (ScannedBarcodeActivity) this.target;
                ScannedBarcodeActivity.finishWithResult(scanBarcodeActivity);
                break;

            case 11:
                EnableLockAdBoardActivity enableLockAdBoardActivity = (EnableLockAdBoardActivity) this.target;
                EnableLockAdBoardActivity.requestOverlayPermission(enableLockAdBoardActivity);
                break;

            case 12:
                LockScreenActivity lockScreenActivity = (LockScreenActivity) this.target;
                // The activity is finished only once started is set; earlier clicks are ignored.
                if (lockScreenActivity.started) {
                    lockScreenActivity.finish();
                }
                break;

            default:
                NewsActivity newsActivity = (NewsActivity) this.target;
                newsActivity.onBackPressed();
                break;
        }
    }
}
