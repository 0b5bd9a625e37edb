/*
 * Builds, once at class load, a lookup from each HomeDataActionType ordinal to a switch case
 * number: NAVIGATION_HEADER maps to 1, QR_CODE maps to 2, and every other constant keeps the
 * default 0.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.elrevik.common.models.app_home.HomeDataActionType;

public abstract class HomeDataActionSwitchMap {
    /**
     * Sized from values(), so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType = new int[HomeDataActionType.values().length];

    static {
        // Constants missing from the runtime enum are skipped.
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.NAVIGATION_HEADER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ongraph$common$models$app_home$HomeDataActionType[HomeDataActionType.QR_CODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
