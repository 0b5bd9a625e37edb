package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * Logs an app event to Firebase Analytics with its value and label, as the connection sync of
 * app.callbacks2.TaskDispatcher logs "PAIR" and "BreakUP".
 */
public final class AnalyticsUtils {

    private AnalyticsUtils() {
    }

    /** Logs eventName with value and label (a label left empty is not sent) beside params. */
    public static void logEvent(Context context, String eventName, long value, String label, Bundle params) {
        if (context == null || TextUtils.isEmpty(eventName)) {
            return;
        }
        Bundle bundle = params == null ? new Bundle() : new Bundle(params);
        bundle.putLong("value", value);
        if (!TextUtils.isEmpty(label)) {
            bundle.putString("label", label);
        }
        PayBoardIndicApplication.logFirebaseEvent(eventName, bundle);
    }
}
