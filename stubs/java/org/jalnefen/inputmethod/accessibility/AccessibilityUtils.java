package org.jalnefen.inputmethod.accessibility;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * Stand-in for the host keyboard's accessibility helper (the input method is not rebuilt): answers
 * from the system's AccessibilityManager whether touch exploration is on.
 */
public final class AccessibilityUtils {

    private static final AccessibilityUtils INSTANCE = new AccessibilityUtils();

    public static AccessibilityUtils getInstance() {
        return INSTANCE;
    }

    public boolean isTouchExplorationEnabled() {
        AccessibilityManager manager = (AccessibilityManager) PayBoardIndicApplication.getAppContext()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isTouchExplorationEnabled();
    }
}
