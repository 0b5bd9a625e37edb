/*
 * Maps AppHomeDataViewType ordinals to case numbers: the three async scratch card types get 1, 2
 * and 3, and every other type keeps 0. Each store sits in its own try, so a constant absent from
 * the enum at run time leaves only that entry at 0.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.elrevik.common.models.app_home.AppHomeDataViewType;

public abstract class ViewTypeSwitchMap2 {
    /**
     * Sized to the enum's constant count, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType = new int[AppHomeDataViewType.values().length];

    static {
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.LUCKY_SCRATCH_CARD_ASYNC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.SCRATCH_CARD_WEEKLY_MONTHLY_ASYNC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[AppHomeDataViewType.FUTURE_SCRATCH_CARD_ASYNC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
