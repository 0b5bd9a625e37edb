/*
 * Builds a lookup table that turns DailyTaskAction ordinals into switch case labels. Only
 * REFERRAL_BANNER maps to 1, and every other action stays 0.
 */
package app.home;

import com.elrevik.common.models.dailytask.DailyTaskAction;

public abstract class DailyTaskActionSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$ongraph$common$models$dailytask$DailyTaskAction;

    static {
        int[] iArr = new int[DailyTaskAction.values().length];
        try {
            iArr[DailyTaskAction.REFERRAL_BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$ongraph$common$models$dailytask$DailyTaskAction = iArr;
    }
}
