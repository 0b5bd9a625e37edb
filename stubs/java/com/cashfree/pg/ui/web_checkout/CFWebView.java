// Stand-in for the Cashfree SDK's checkout web view (the SDK is not served): it keeps the token
// the checkout page was given (a, b: whether one came), the headers it loads the page with and the
// saved customer id filled into its login (b(id, url)); the payment gateway's page is not rebuilt,
// so no page loads.
package com.cashfree.pg.ui.web_checkout;

import android.content.Context;
import android.webkit.WebView;

import analytics.DeviceEventLogger;

import java.util.HashMap;

public class CFWebView extends WebView {
    public String a;
    public boolean b;
    public DeviceEventLogger c;
    /** The headers the page is loaded with. */
    public HashMap headers;
    /** The saved customer id last filled into the page, and the page's URL. */
    public String filledCustomerId;
    public String filledUrl;

    public CFWebView(Context context, DeviceEventLogger logger) {
        super(context);
        this.c = logger;
    }

    /** Sets the headers the page is loaded with. */
    public static void a(CFWebView view, HashMap headers) {
        view.headers = headers;
    }

    /** Fills the customer id saved for this bank into the page's login; no page loads, so it is kept. */
    public void b(String customerId, String url) {
        filledCustomerId = customerId;
        filledUrl = url;
    }
}
