// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (the ads SDK is not on
// Maven Central). There is no ad service to start from here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
