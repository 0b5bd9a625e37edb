package org.jalnefen.inputmethod.payboard.utils.merged;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.Toast;

import com.elrevik.common.utils.CommonUtils;

import java.util.Locale;

import resources.ResourceUtils;

/**
 * Small helpers of the app that the release build's optimizer merged into one class of
 * kotlin.jvm.internal (kept here: Robolectric's sandbox loads no app code from kotlin packages):
 * count and duration text, dp conversion, toasts and localized strings.
 */
public final class h_2 {
    private h_2() {
    }

    /** A count as short text, e.g. 1530 gives "1.5K"; no count reads as 0. */
    public static String y(Number count) {
        return CommonUtils.formatCount(count == null ? null : count.longValue());
    }

    /** Shows {@code message} as a short toast. */
    public static void h0(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the app-language string {@code resId} as a short toast. */
    public static void g0(Context context, int resId) {
        Toast.makeText(context, ResourceUtils.getString(resId, context), Toast.LENGTH_SHORT).show();
    }

    /** The app-language string {@code resId}. */
    public static String G(int resId, Context context) {
        return ResourceUtils.getString(resId, context);
    }

    /** {@code dp} in pixels of the device's display. */
    public static int r(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /** {@code dp} in pixels of {@code context}'s display. */
    public static int s(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Seconds as "mm:ss", e.g. 75 gives "01:15". */
    public static String m0(int seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The lookup of the device's network address (the ad SDK's device info). */
    public static io.persona3.android.pms.ads.utils.DeviceAddress X(android.content.Context context) {
        return new io.persona3.android.pms.ads.utils.DeviceAddress();
    }

    /** Whether an asset pack's reported status is the one its session already has (no change). */
    public static boolean p0(int sessionStatus, int reportedStatus) {
        return sessionStatus == reportedStatus;
    }
}
