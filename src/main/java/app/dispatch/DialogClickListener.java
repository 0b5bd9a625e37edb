/*
 * Routes a dialog button press to one of several screens, chosen by an integer action code fixed
 * at construction. The target is cast to the type that code expects when the click arrives, so a
 * target that does not match its code throws ClassCastException only then, not when the listener
 * is built. The payment codes rewind the checkout web view, cancel a payment fragment, resume a
 * web view controller or rebuild a bottom sheet. Codes 4 to 10 only close the dialog, and every
 * other value requests the overlay permission.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import bottomsheet.PaymentBottomSheet;
import checkout.CFPaymentFragment;
import checkout.CFWebViewController;
import app.countdown.PaymentSessionState;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.cashfree.pg.utils.ApiConstants.PAYMENT_EVENTS;
import com.cashfree.pg.utils.ApiConstants.TxnState;

import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.EnableLockAdBoardActivity;
import org.jalnefen.inputmethod.payboard.utils.PayboardUtils;

/*

SWITCH ACTION:

0 → CFPaymentActivity
1 → CFPaymentFragment
2 → CFWebViewController
3 → PaymentBottomSheet
4 to 10 → dismiss the dialog
other → EnableLockAdBoardActivity

*/

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Receiver of the action, cast per case; may be of any type matching the code.
     */
    public final Object target;
    /**
     * Fixed selector for the switch in onClick; final, so one listener always performs one action.
     */
    public final int action;

    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {

            case 0:
                CFPaymentActivity cfPaymentActivity = (CFPaymentActivity) this.target;
                WebView cfwebview = cfPaymentActivity.l;
                // Steps back relative to the current entry; from the newest of 4 history entries,
                // -(4 - 1) = -3 lands on the first page.
                cfwebview.goBackOrForward(-(cfwebview.copyBackForwardList().getSize() - 1));
                cfPaymentActivity.eventTracker.logEvent(PAYMENT_EVENTS.NAV_BACK_HOME, toString(), null);
                PaymentSessionState paymentSessionState = cfPaymentActivity.p;
                // A null session state means nothing is running, so only the log step applies.
                if (paymentSessionState != null) {
                    paymentSessionState.active = false;
                    break;
                }
                break;

            case 1:
                CFPaymentFragment cfpaymentFragment = (CFPaymentFragment) this.target;
                // Cancellation is recorded and the session finished before the event is logged and
                // CANCELLED is reported as the transaction status.
                PayboardUtils.onPaymentCancelled(cfpaymentFragment);
                CFPaymentFragment.finishSession(cfpaymentFragment);
                cfpaymentFragment.eventLogger.logEvent(PAYMENT_EVENTS.NAV_BACK_EXIT, toString(), null);
                cfpaymentFragment.onTransactionStatus(TxnState.CANCELLED.toString());
                break;

            case 2:
                CFWebViewController cfWebViewController = (CFWebViewController) this.target;
                String str = cfWebViewController.pendingPayload;
                cfWebViewController.proceed();
                break;

            case 3:
                PaymentBottomSheet paymentBottomSheet = (PaymentBottomSheet) this.target;
                // Builds a fresh content view with false, swaps it into the sheet's dialog, then
                // re-renders the sheet's current state into it.
                View view = paymentBottomSheet.createContentView(false);
                paymentBottomSheet.dialog.setContentView(view);
                paymentBottomSheet.render(paymentBottomSheet.state);
                break;

            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                // These codes carry no target work, so the target may be anything, including null.
                dialogInterface.dismiss();
                break;

            default:
                // Reached for every value outside 0 to 10, negatives included.
                EnableLockAdBoardActivity enableLockAdBoardActivity = (EnableLockAdBoardActivity) this.target;
                EnableLockAdBoardActivity.requestOverlayPermission(enableLockAdBoardActivity);
                break;
        }
    }
}
