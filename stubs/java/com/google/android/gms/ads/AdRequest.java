// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (the ads SDK is not on
// Maven Central). An empty request: no ad service is reached from here and no ad is shown.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
