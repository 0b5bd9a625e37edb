/*
 * Turns a JSON payment response from web page JavaScript into a map of string values, hands that
 * map to PaymentHelper, and then logs its txStatus value.
 */
package app.payment2;

import android.webkit.JavascriptInterface;

import app.payment3.CashfreePaymentFragment;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.payboard.utils.PaymentHelper;

public final class PaymentResponseBridge {
    public final SupportScreenComposables activity;

    public PaymentResponseBridge(SupportScreenComposables activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void paymentResponse(String response) {
        // Each value is stored in its toString form, so a nested object becomes JSON text.
        HashMap values = new HashMap<>();

        try {
            JSONObject object = new JSONObject(response);
            Iterator<String> keys = object.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                if (key != null) {
                    object.get(key);
                    values.put(key, object.get(key).toString());
                }
            }
        } catch (JSONException e) {
            // A parse failure is swallowed, and whatever was collected before it, possibly
            // nothing, is still handled below.
            e.toString();
        }

        // The host must actually be a CFPaymentActivity, or this cast throws ClassCastException.
        CashfreePaymentFragment paymentActivity = (CFPaymentActivity) this.activity;
        Objects.requireNonNull(paymentActivity.helper);
        PaymentHelper.handleResponse(paymentActivity, values);
        paymentActivity.logEvent((String) values.get("txStatus"));
    }
}
