package org.jalnefen.inputmethod.payboard.utils;

import android.app.Activity;

/**
 * Asks for the device credential (PIN, pattern or fingerprint) before the crypto wallet's private
 * key is handed out; the activity gets the answer in onActivityResult under the request code.
 */
public final class KeyAuthUtils {
    public static final KeyAuthUtils launcher = new KeyAuthUtils();

    private KeyAuthUtils() {
    }

    public void launch(Activity activity, int requestCode) {
        AppUtils2.requestDeviceCredential(activity, requestCode);
    }
}
