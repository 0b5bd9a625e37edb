// Stand-in for the Cashfree SDK's Google Pay screen (the SDK is not served; payment gateways are
// not rebuilt): once Google Pay is found ready it starts the payment request (p); like the other
// Cashfree stand-ins no payment is taken, so the verify that follows finds the order unpaid.
package com.cashfree.pg.ui.gpay;

import android.content.DialogInterface;

import java.util.Map;

public class GooglePayActivity extends w0.b_2 {
    /** The payment request handed to Google Pay. */
    public String p;

    public GooglePayActivity(android.app.Activity screen, Map<String, String> order, DialogInterface progress, String request) {
        super(screen, order, progress);
        this.p = request;
    }

    /** Starts the payment; its outcome is then verified with the gateway. */
    public void C(String request) {
        F(new app.callbacks2.TaskDispatcher(this, 0));
    }
}
