// Stand-in for the Cashfree SDK's web checkout screen (the SDK is not served). The payment gateway
// is not rebuilt: it takes no payment and answers at once, for the order the service attached
// (checkout.ScalarTable), that the order stays unpaid: txStatus FAILED.
package com.cashfree.pg.ui.web_checkout;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.countdown.PaymentSessionState;

import checkout.ScalarTable;

import com.cashfree.pg.utils.EventLogger;

public class CFPaymentActivity extends Activity {

    /** The screen's request code. */
    public static int B;
    /** The checkout page's web view; the stand-in loads no page. */
    public CFWebView l;
    /** The checkout's payment events (app.dispatch.DialogClickListener kind 0). */
    public final EventLogger eventLogger = new EventLogger();
    /** The OTP auto-fill session, when one runs; the stand-in starts none. */
    public PaymentSessionState p;
    /** The page's load progress (app.dispatch.PaymentWebChromeClient). */
    public ProgressBar k;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l = new CFWebView(this);
        k = new ProgressBar(this);
        SharedPreferences params = getSharedPreferences(ScalarTable.PREFS, MODE_PRIVATE);
        Intent result = new Intent();
        result.putExtra("orderId", params.getString("orderId", null));
        result.putExtra("orderAmount", params.getString("orderAmount", null));
        result.putExtra("txStatus", "FAILED");
        result.putExtra("txMsg", "Payment not taken: no payment gateway is available");
        setResult(RESULT_CANCELED, result);
        finish();
    }

    /** Back from the checkout: logged, and the checkout ends. */
    public void handleBackNavigation() {
        eventLogger.a(com.cashfree.pg.utils.ApiConstants.PAYMENT_EVENTS.NAV_BACK_EXIT, toString(), null);
        finish();
    }

    /** Hides the checkout's own controls while the page works; the stand-in shows none. */
    public void hideActionUI() {
    }
}
