// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (the ads SDK is not on
// Maven Central). An empty request: no ad service is reached from here and no ad is shown.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /** A device that is to get test ads; no ad service is reached, so it changes nothing. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
