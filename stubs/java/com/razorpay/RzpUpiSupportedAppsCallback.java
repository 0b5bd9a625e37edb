// Stand-in for the Razorpay SDK's com.razorpay.RzpUpiSupportedAppsCallback (not on Maven Central).
package com.razorpay;

import java.util.List;

public interface RzpUpiSupportedAppsCallback {
    void onReceiveUpiSupportedApps(List<ApplicationDetails> list);
}
