// Stand-in for the Truecaller SDK's com.truecaller.android.sdk.TrueError (not on Maven Central).
package com.truecaller.android.sdk;

public class TrueError {
    /** The Truecaller app is not installed, so no profile can be shared. */
    public static final int ERROR_TYPE_TRUECALLER_NOT_INSTALLED = 11;

    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
