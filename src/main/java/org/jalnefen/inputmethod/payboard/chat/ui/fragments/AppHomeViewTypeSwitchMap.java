/*
 * Maps the ordinal of each AppHomeDataViewType constant to a case number: PAY_DIRECT_PAY to 1,
 * PAY_BILL_RECHARGE to 2 and PAY_BUSINESS to 3, with every other constant left at 0.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import com.elrevik.common.models.app_home.AppHomeDataViewType;

public abstract class AppHomeViewTypeSwitchMap {
    public static final int[] $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType;

    static {
        int[] iArr = new int[AppHomeDataViewType.values().length];
        // Each slot is guarded on its own, so a constant missing at run time leaves its slot at 0
        // and the rest still get filled.
        try {
            iArr[AppHomeDataViewType.PAY_DIRECT_PAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AppHomeDataViewType.PAY_BILL_RECHARGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AppHomeDataViewType.PAY_BUSINESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType = iArr;
    }
}
