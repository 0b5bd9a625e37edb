/*
 * Maps each AppHomeDataViewType constant, by its ordinal, to a case number from 1 to 8 so that a
 * switch over the enum can branch on a plain int; the table is built once, when the class is first
 * loaded.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.elrevik.common.models.app_home.AppHomeDataViewType;

public abstract class AppHomeDataViewTypeMap {
    /**
     * Indexed by enum ordinal; a slot whose constant is not assigned below stays 0, which matches
     * none of the case numbers.
     */
    public static final int[] $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType;

    static {
        int[] ordinals = new int[AppHomeDataViewType.values().length];
        // Each assignment has its own try, so a constant missing from the enum at run time
        // (NoSuchFieldError) skips only its own entry and the others still get their numbers.
        try {
            ordinals[AppHomeDataViewType.PAY_COVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AppHomeDataViewType.PAY_SEARCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AppHomeDataViewType.PAY_INVITE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AppHomeDataViewType.PAY_DIRECT_PAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AppHomeDataViewType.PAY_BILL_RECHARGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AppHomeDataViewType.PAY_PEOPLE_GROUP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AppHomeDataViewType.PAY_BUSINESS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AppHomeDataViewType.INMOBI_BANNER_AD.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType = ordinals;
    }
}
