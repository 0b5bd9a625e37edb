// Stand-in for the Cashfree SDK's base of its non-web checkout screens (the SDK is not served): only
// the steps its screen goes through, which its controller (checkout.CFWebViewController) keeps.
package com.cashfree.pg.ui;

public abstract class CFNonWebBaseActivity {

    /** The screen's step; at VERIFY the payment's status is asked for. */
    public enum UIState {
        PAYMENT, VERIFY
    }
}
