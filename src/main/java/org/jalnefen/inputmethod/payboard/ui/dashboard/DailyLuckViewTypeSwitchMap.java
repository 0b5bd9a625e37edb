/*
 * Maps each DailyLuckDataViewType constant to a fixed case number from 1 to 6, indexed by the
 * constant's ordinal, so code can branch on the enum through a plain int switch.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.elrevik.common.models.app_home.DailyLuckDataViewType;

public abstract class DailyLuckViewTypeSwitchMap {
    /**
     * Sized by the enum's constant count; a lookup is array[value.ordinal()], and any constant not
     * assigned below reads 0.
     */
    public static final int[] $SwitchMap$com$ongraph$common$models$app_home$DailyLuckDataViewType = new int[DailyLuckDataViewType.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the enum at run time raises
        // a NoSuchFieldError that is swallowed. Its slot stays 0 while the remaining constants
        // still get their numbers.
        try {
            $SwitchMap$com$ongraph$common$models$app_home$DailyLuckDataViewType[DailyLuckDataViewType.SHIMMER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$DailyLuckDataViewType[DailyLuckDataViewType.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$DailyLuckDataViewType[DailyLuckDataViewType.LUCKY_SCRATCH_CARD_ASYNC.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$DailyLuckDataViewType[DailyLuckDataViewType.SCRATCH_CARD_WEEKLY_MONTHLY_ASYNC.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$DailyLuckDataViewType[DailyLuckDataViewType.LUCKY_WHEEL_CARD_ASYNC.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$app_home$DailyLuckDataViewType[DailyLuckDataViewType.FUTURE_SCRATCH_CARD_ASYNC.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
    }
}
