/*
 * Maps each DailyTaskAction ordinal to a case number from 1 to 4 for switch statements over that
 * enum; constants not listed keep 0 because the array is sized by values().length. Each
 * NoSuchFieldError catch lets a missing constant leave its slot at 0 instead of failing class
 * initialisation.
 */
package org.jalnefen.inputmethod.payboard.mvvm.ui;

import com.elrevik.common.models.dailytask.DailyTaskAction;

public abstract class DailyTaskActionSwitchMap {
    public static final int[] $SwitchMap$com$ongraph$common$models$dailytask$DailyTaskAction;

    static {
        int[] mapping = new int[DailyTaskAction.values().length];
        try {
            mapping[DailyTaskAction.SHARE_APP_ON_WHATS_APP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DailyTaskAction.TRY_MINI_APP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DailyTaskAction.SHARE_PRODUCT_ON_WHATS_APP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DailyTaskAction.PINCODE_UPDATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ongraph$common$models$dailytask$DailyTaskAction = mapping;
    }
}
