// Stand-in for a Cashfree SDK internal (the SDK is not served; the name is the one the checkout's
// screens import): hands a payment's result back to the screen that started the checkout and closes
// the checkout. The payment gateway is not rebuilt and takes no payment: a result claiming success
// is handed back as FAILED.
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public final class PaymentHelper {
    public final int kind;

    public PaymentHelper(int kind) {
        this.kind = kind;
    }

    /** Hands the page's response back: the order stays unpaid whatever the page said. */
    public static void handleResponse(Activity checkout, Map values) {
        HashMap result = new HashMap(values);
        if ("SUCCESS".equals(result.get("txStatus"))) {
            result.put("txStatus", "FAILED");
            result.put("txMsg", "Payment not taken: no payment gateway is available");
        }
        sendResult(checkout, result);
    }

    /** Hands the result (its entries as extras) back and closes the checkout. */
    public static void sendResult(Activity checkout, Map result) {
        Intent intent = new Intent();
        for (Object key : result.keySet()) {
            intent.putExtra((String) key, String.valueOf(result.get(key)));
        }
        checkout.setResult(Activity.RESULT_CANCELED, intent);
        checkout.finish();
    }

    /** The user left the checkout: the payment is CANCELLED. */
    public static void cancelPayment(Activity checkout) {
        HashMap result = new HashMap();
        result.put("txStatus", "CANCELLED");
        sendResult(checkout, result);
    }
}
