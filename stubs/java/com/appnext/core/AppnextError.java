// Stand-in for the Appnext SDK's com.appnext.core.AppnextError (the SDK is not on Maven Central):
// the error an Appnext banner reports when it has no ad to show.
package com.appnext.core;

public class AppnextError {
    public static final String NO_ADS = "No Ads";

    private final String errorMessage;

    public AppnextError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
