// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (the ads SDK is not on
// Maven Central): a banner's events, each doing nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
