// Stand-in for a Cashfree SDK internal (the SDK is not served; payment gateways are not rebuilt):
// the base of its app-payment screens, which verifies a transaction's status with the gateway,
// polling while the status is not final. Like the other Cashfree stand-ins the gateway answers that
// the order stays unpaid (txStatus FAILED).
package w0;

import android.app.Activity;
import android.content.DialogInterface;

import analytics.DeviceEventLogger;

import com.cashfree.pg.utils.ApiConstants;

import java.util.Map;

import callback.SuccessCallback;

public class b_2 {
    /** The order's parameters, as the app handed them. */
    public Map<String, String> k;
    /** Whether a verify request is waiting for its answer. */
    public boolean x;
    /** How many times the verify request was repeated. */
    public int l;
    /** The screen's payment event log. */
    public final DeviceEventLogger d;
    /** The progress dialog shown while verifying. */
    public final DialogInterface m;
    /** The verified transaction's fields, once known. */
    public Map<String, String> result;
    /** Why the payment failed, once it did. */
    public String failure;

    public b_2(Activity screen, Map<String, String> order, DialogInterface progress) {
        this.k = order;
        this.d = new DeviceEventLogger(order == null ? null : order.get("appId"), order == null ? null : order.get("orderId"), screen, "app-sdk");
        this.m = progress;
    }

    /** Asks the gateway for the order's transaction status; the answer's JSON goes to listener. */
    public void F(SuccessCallback listener) {
        x = true;
        String orderId = k == null ? null : k.get("orderId");
        listener.onSuccess("{\"orderId\":\"" + orderId + "\",\"txStatus\":\"" + ApiConstants.TxnState.FAILED + "\"}");
    }

    /** The verified transaction: its fields are the payment's result. */
    public void G(Map<String, String> response) {
        result = response;
    }

    /** The payment failed with message; retry tells whether the user may try again. */
    public void D(String message, Boolean retry) {
        failure = message;
    }
}
