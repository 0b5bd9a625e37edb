// Stand-in for the Cashfree SDK's checkout web view (the SDK is not served): it logs the page's
// payment events and keeps the parameters it was last asked to load; the gateway is not rebuilt, so
// it loads no checkout page.
package com.cashfree.pg.ui.web_checkout;

import android.content.Context;
import android.webkit.WebView;

import com.cashfree.pg.utils.EventLogger;

import java.util.HashMap;
import java.util.Map;

public class CFWebView extends WebView {
    /** Whether a page load is in progress. */
    public boolean b;
    /** The checkout's payment events. */
    public final EventLogger c = new EventLogger();
    /** The parameters of the last load. */
    public final Map<String, String> params = new HashMap<>();

    public CFWebView(Context context) {
        super(context);
    }

    /** Loads the checkout with the given parameters; the stand-in keeps them. */
    public static void a(CFWebView view, HashMap<String, String> params) {
        view.params.clear();
        view.params.putAll(params);
    }
}
