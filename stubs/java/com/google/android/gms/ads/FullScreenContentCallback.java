// Stand-in for Google Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback (the ads
// SDK is not on Maven Central): the events of a full-screen ad, each doing nothing unless
// overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
