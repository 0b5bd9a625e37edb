// Stand-in for a Cashfree SDK internal (not served): the store of one payment's parameters.
// attach() hands them to the payment screen (CFUPIPaymentActivity) through shared preferences; the
// screen's session (app.payment3.CashfreePaymentFragment) load()s them, with what it saved of the
// last order, into the session store, and save()s that back.
package checkout;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import params.PaymentParams;

import session.SessionStore;

public class ScalarTable {
    /** Name of the preferences the payment screen reads the parameters from. */
    public static final String PREFS = "cashfree_payment_params";
    /** Name of the preferences the payment screen's session is saved in. */
    public static final String SESSION_PREFS = "cashfree_session";

    public final int kind;
    /** The payment's PaymentParams, set by the SessionTracker that starts the payment session. */
    public Object params;
    /** The session's SessionStore, once load() ran. */
    public Object store;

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

    /** Fills the session store with what was saved of the session, then with this payment's parameters. */
    public void load(Context context) {
        SessionStore sessionStore = SessionStore.getInstance();
        sessionStore.values.clear();
        sessionStore.values.putAll(context.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE).getAll());
        sessionStore.values.putAll(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getAll());
        store = sessionStore;
    }

    /** Saves the session store's text values. */
    public void save(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE).edit();
        for (Object entry : ((SessionStore) store).values.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            if (e.getValue() instanceof String) {
                editor.putString((String) e.getKey(), (String) e.getValue());
            }
        }
        editor.commit();
    }
}
