package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts the JS bridge shows for a mini app page.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    /**
     * Shows the page's message; unless the page asks for the text only, the name of the app the
     * content was shared to follows it.
     */
    public static void showShareToast(Context context, String message, String appName, boolean isTextOnly) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        String text = isTextOnly || TextUtils.isEmpty(appName) ? message : message + " " + appName;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
