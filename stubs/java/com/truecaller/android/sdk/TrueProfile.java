// Stand-in for the Truecaller SDK's com.truecaller.android.sdk.TrueProfile (not on Maven Central):
// the signed profile a successful Truecaller sign-in returns.
package com.truecaller.android.sdk;

public class TrueProfile {
    public String phoneNumber;
    public String countryCode;
    public String payload;
    public String signature;
    public String signatureAlgorithm;
    public String requestNonce;
}
