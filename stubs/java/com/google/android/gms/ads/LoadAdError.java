// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (the ads SDK is not on
// Maven Central): the error a failed ad load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
