// Stand-in for the Truecaller SDK's com.truecaller.android.sdk.ITrueCallback (not on Maven Central).
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccessProfileShared(TrueProfile trueProfile);

    void onFailureProfileShared(TrueError trueError);

    void onVerificationRequired();
}
