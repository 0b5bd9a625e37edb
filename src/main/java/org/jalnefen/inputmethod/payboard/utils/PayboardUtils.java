package org.jalnefen.inputmethod.payboard.utils;

import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * Payment helpers of the checkout dialogs: app.dispatch.DialogClickListener reports a checkout
 * the user left before it ends.
 */
public final class PayboardUtils {

    private PayboardUtils() {
    }

    /** Reports that the user cancelled the payment of the given checkout screen. */
    public static void onPaymentCancelled(Fragment checkout) {
        Log.i("PayboardUtils", "Payment cancelled by the user on " + checkout.getClass().getSimpleName());
    }
}
