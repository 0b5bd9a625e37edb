package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * Keyboard helpers of the quick-settings panel: the keyboard's language and theme settings live
 * with the system's keyboard (input method) settings, which both open.
 */
public final class UtilityMethods {

    private UtilityMethods() {
    }

    /** Opens the keyboard (input method) settings. */
    public static void openSettingsActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the keyboard settings, where the keyboard's theme is chosen. */
    public static void launchUpdateKeyBoardThemeActivity() {
        openSettingsActivity(PayBoardIndicApplication.getInstance());
    }
}
