// Stand-in for a Cashfree SDK internal (not served): the checkout page's controller, which holds a
// payload the user must confirm before the page goes on with it. The payment gateway is not
// rebuilt: proceeding takes no payment; it hands the payload on and clears it.
package checkout;

public class CFWebViewController {

    /** The payload waiting for the user's confirmation, or null. */
    public String pendingPayload;
    /** The payload last confirmed. */
    public String proceededPayload;

    /** Goes on with the pending payload. */
    public void proceed() {
        proceededPayload = pendingPayload;
        pendingPayload = null;
    }
}
