// Stand-in for the Cashfree SDK's web checkout screen (the SDK is not served), on the app's
// checkout base screen (app.payment3.CashfreePaymentFragment: the order from the session,
// a repeat of the last order answered PENDING, the event log). The payment gateway is not rebuilt:
// its page is not loaded, no payment is taken, and the checkout answers at once, for the order the
// service attached (checkout.ScalarTable), that the order stays unpaid: txStatus FAILED.
package com.cashfree.pg.ui.web_checkout;

import android.os.Bundle;
import android.widget.ProgressBar;

import app.countdown.PaymentLoginTrigger;
import app.countdown.PaymentSessionState;
import app.payment2.BurnRewardLoadCallback;
import app.payment2.OtpScreenHost;
import app.payment2.SupportScreenComposables;
import app.payment3.CashfreePaymentFragment;

import java.util.HashMap;

import org.jalnefen.inputmethod.payboard.utils.PaymentHelper;

public class CFPaymentActivity extends CashfreePaymentFragment implements OtpScreenHost, SupportScreenComposables, BurnRewardLoadCallback {

    /** The screen's request code. */
    public static int B;
    /** The checkout page's web view; the stand-in loads no page. */
    public CFWebView l;
    /** The OTP auto-fill session, when one runs (app.dispatch.TaskDispatcher kind 0). */
    public PaymentSessionState p;
    /** Whether the OTP screen was shown; it shows at most once (app.dispatch.TaskDispatcher kind 0). */
    public boolean x;
    /** The net-banking page's remembered-login fragment (app.dispatch.TaskDispatcher kind 2). */
    public PaymentLoginTrigger q;
    /** The page's load progress (app.dispatch.PaymentWebChromeClient). */
    public ProgressBar k;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l = new CFWebView(this, eventTracker);
        k = new ProgressBar(this);
        if (isFinishing()) {
            return;
        }
        helper = new PaymentHelper(0);
        HashMap result = new HashMap();
        result.put("orderId", orderData.get("orderId"));
        result.put("orderAmount", orderData.get("orderAmount"));
        result.put("txStatus", "FAILED");
        result.put("txMsg", "Payment not taken: no payment gateway is available");
        PaymentHelper.handleResponse(this, result);
        logEvent("FAILED");
    }

    /** Back from the checkout: logged, and the checkout ends. */
    public void handleBackNavigation() {
        eventTracker.logEvent(com.cashfree.pg.utils.ApiConstants.PAYMENT_EVENTS.NAV_BACK_EXIT, toString(), null);
        finish();
    }

    /** Hides the checkout's own controls while the page works; the stand-in shows none. */
    public void hideActionUI() {
    }
}
