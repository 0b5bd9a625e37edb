// Stand-in for a Cashfree SDK internal (not served): the store of one payment's parameters.
// attach() hands them to the payment screen (CFUPIPaymentActivity) through shared preferences.
package checkout;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import params.PaymentParams;

public class ScalarTable {
    /** Name of the preferences the payment screen reads the parameters from. */
    public static final String PREFS = "cashfree_payment_params";

    public final int kind;
    /** The payment's PaymentParams, set by the SessionTracker that starts the payment session. */
    public Object params;

    public ScalarTable(int kind) {
        this.kind = kind;
    }

    /** Replaces the parameters the payment screen will read with this payment's. */
    public void attach(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear();
        for (Map.Entry<String, String> entry : ((PaymentParams) params).values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }
}
