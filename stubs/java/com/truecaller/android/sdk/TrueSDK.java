// Stand-in for the Truecaller SDK's com.truecaller.android.sdk.TrueSDK (not on Maven Central).
// Truecaller sign-in is not rebuilt: the SDK is usable only when the Truecaller app is installed,
// and a profile request ends in onFailureProfileShared, so callers take their own fallback
// (phone-number sign-in), unless a test's own call has put a profile on the device
// (deviceProfile), which a request then shares as the installed app would.
package com.truecaller.android.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.Locale;

public class TrueSDK {
    private static final String TRUECALLER_PACKAGE = "com.truecaller";
    private static TrueSDK instance;

    private final TrueSdkScope scope;
    /** Language of the consent screen. */
    private Locale locale;

    /**
     * The profile the Truecaller app of this device shares; null unless a test's own call sets
     * it. No run or setting of the app sets it.
     */
    public static TrueProfile deviceProfile;

    private TrueSDK(TrueSdkScope scope) {
        this.scope = scope;
    }

    public static synchronized void init(TrueSdkScope scope) {
        instance = new TrueSDK(scope);
    }

    public static synchronized TrueSDK getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TrueSDK.init() must be called first");
        }
        return instance;
    }

    /** True when the Truecaller app is installed on the device. */
    public boolean isUsable() {
        try {
            scope.context.getPackageManager().getPackageInfo(TRUECALLER_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void getUserProfile(Activity activity) {
        final TrueProfile shared = isUsable() ? deviceProfile : null;
        if (shared != null) {
            activity.runOnUiThread(() -> scope.callback.onSuccessProfileShared(shared));
            return;
        }
        activity.runOnUiThread(() -> scope.callback.onFailureProfileShared(
                new TrueError(TrueError.ERROR_TYPE_TRUECALLER_NOT_INSTALLED)));
    }
}
