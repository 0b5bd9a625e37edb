// Stand-in for a Cashfree SDK internal (not served): starts a payment session on a ScalarTable,
// giving it empty payment parameters.
package session;

import checkout.ScalarTable;

import params.PaymentParams;

public class SessionTracker {
    public final ScalarTable table;

    public SessionTracker(ScalarTable table) {
        this.table = table;
        table.params = new PaymentParams();
    }
}
