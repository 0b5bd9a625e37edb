// Stand-in for the Razorpay SDK's com.razorpay.Razorpay (com.razorpay:checkout is not served). The
// payment gateway is not rebuilt: it takes no payment. A submitted payment always ends unpaid
// (PAYMENT_NOT_TAKEN, with the order id it was given), and the result of its screen carries
// nothing to record.
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class Razorpay extends BaseRazorpay {

    /** Code of the error a submitted payment ends with: no gateway took it. */
    public static final int PAYMENT_NOT_TAKEN = 2;

    public final Activity activity;
    public final String apiKey;
    /** Where the checkout pages would show. */
    public WebView webView;

    public Razorpay(Activity activity, String apiKey) {
        this.activity = activity;
        this.apiKey = apiKey;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /** Checks the options, then reports the payment unpaid: nothing is charged. */
    public void submit(JSONObject options, PaymentResultListener listener) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("order_id", options.optString("order_id", null));
        data.put("amount", options.optLong("amount"));
        listener.onPaymentError(PAYMENT_NOT_TAKEN, "Payment not taken: no payment gateway is available", data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No Razorpay screen is ever shown by this stand-in, so there is no payment to read back.
    }
}
