// Stand-in for a Cashfree SDK internal (the SDK is not served; the name is the one the checkout's
// UPI bridge imports): the apps on the device that take the order's UPI pay link.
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
}
