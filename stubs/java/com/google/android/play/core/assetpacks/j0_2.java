// Stand-in for static helpers of libraries that are not served, under the one name their callers
// import; only what built code calls: k, the Cashfree checkout's list of the apps on the device that
// take the order's UPI pay link (app.payment2.UpiAppBridge); f and n, trace sections around the
// codec calls of io.sentry.hints.h_2.
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class j0_2 {

    private j0_2() {
    }

    public static List k(Context context, Map orderData) {
        Object payLink = orderData.get("payLink");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payLink != null ? payLink.toString() : "upi://pay"));
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /** Starts a trace section of the name. */
    public static void f(String name) {
        android.os.Trace.beginSection(name);
    }

    /** Ends the trace section last started. */
    public static void n() {
        android.os.Trace.endSection();
    }
}
