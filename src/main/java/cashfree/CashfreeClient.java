package cashfree;

import androidx.fragment.app.FragmentActivity;

import app.payment.ComponentHolder;

import java.util.Map;

/**
 * Cashfree's payment service of the mini apps' JS bridge, under the name JsBridgeTask gives it:
 * app.payment.ComponentHolder of kind 0 (which extends this class, so that
 * OneAppJsActionTask's ComponentHolder and JsBridgeTask's CashfreeClient share CashfreeHolder).
 * A CashfreeClient made by kind hands its work on to a ComponentHolder of that kind.
 */
public class CashfreeClient {
    private final ComponentHolder service;

    /** For ComponentHolder itself, which does the work. */
    protected CashfreeClient() {
        this.service = null;
    }

    public CashfreeClient(int kind) {
        this.service = new ComponentHolder(kind);
    }

    /** Checks the order's details and opens Cashfree's UPI payment screen for it (request code 9919). */
    public void startUpiPayment(FragmentActivity activity, Map map, String token) {
        service.startUpiPayment(activity, map, token);
    }
}
