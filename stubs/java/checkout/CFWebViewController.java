// Stand-in for a Cashfree SDK internal (not served): the checkout page's controller, which holds a
// payload the user must confirm before the page goes on with it. The payment gateway is not
// rebuilt: proceeding takes no payment; it hands the payload on and clears it.
// It also stands for the controller of the SDK's non-web checkout, whose verify step
// (app.dispatch.TaskDispatcher kind 1) asks the gateway for the payment's status: that answers unpaid.
package checkout;

import com.cashfree.pg.ui.CFNonWebBaseActivity;

public class CFWebViewController {

    /** The payload waiting for the user's confirmation, or null. */
    public String pendingPayload;
    /** The payload last confirmed. */
    public String proceededPayload;
    /** The step the checkout's screen is at. */
    public CFNonWebBaseActivity.UIState uiState;
    /** The status the last verification gave, or null before one. */
    public String verifiedStatus;

    /** Goes on with the pending payload. */
    public void proceed() {
        proceededPayload = pendingPayload;
        pendingPayload = null;
    }

    /** Verifies the payment: no gateway is reached, so the payment stays unpaid. */
    public void onVerify() {
        verifiedStatus = "FAILED";
    }
}
