/*
 * Maps each AppHomeDataViewType ordinal to a case number: 1 for HORIZONTAL_TREND_GAMES_ASYNC, 2
 * for TRENDING_VIDEO and 0 for every other value.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.elrevik.common.models.app_home.AppHomeDataViewType;

// Ordinal lookup table for switches over AppHomeDataViewType.
public abstract class ViewTypeSwitchMap {
    public static final int[] $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType;

    static {
        int[] map = new int[AppHomeDataViewType.values().length];
        // Each entry is guarded, so a constant missing from the enum at run time leaves its slot
        // at 0 instead of failing class setup.
        try {
            map[AppHomeDataViewType.HORIZONTAL_TREND_GAMES_ASYNC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AppHomeDataViewType.TRENDING_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType = map;
    }
}
