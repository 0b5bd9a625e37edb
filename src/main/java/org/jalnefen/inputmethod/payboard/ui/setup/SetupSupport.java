package org.jalnefen.inputmethod.payboard.ui.setup;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * The keyboard set-up wizard's checks on the system's input methods: whether this app's keyboard
 * is enabled, and whether it is the one in use.
 */
public final class SetupSupport {

    private SetupSupport() {
    }

    /** This app's keyboard is among the enabled input methods. */
    public static boolean isThisKeyboardEnabled(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return false;
        }
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (context.getPackageName().equals(info.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** The default input method (the secure setting "default_input_method") is this app's keyboard. */
    public static boolean isThisKeyboardSetAsDefaultIME(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return id != null && id.startsWith(context.getPackageName() + "/");
    }
}
