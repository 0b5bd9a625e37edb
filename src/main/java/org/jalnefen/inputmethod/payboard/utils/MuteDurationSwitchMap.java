/*
 * Builds a table from each MuteDuration ordinal to a case number from 1 to 4, so a switch can
 * branch on it. Constants not listed keep 0.
 */
package org.jalnefen.inputmethod.payboard.utils;

import com.elrevik.common.models.chat.model.channel_model.MuteDuration;

/**
 * Switch lookup table for {@link MuteDuration} constants.
 */
public abstract class MuteDurationSwitchMap {
    public static final int[] $SwitchMap$com$ongraph$common$models$chat$model$channel_model$MuteDuration;

    static {
        // Sized from values() so that any ordinal indexes in range. Each NoSuchFieldError catch
        // lets loading continue if that constant is absent at run time.
        int[] map = new int[MuteDuration.values().length];
        try {
            map[MuteDuration.ONE_MINUTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MuteDuration.ALWAYS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[MuteDuration.EIGHT_HOURS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[MuteDuration.ONE_WEEK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ongraph$common$models$chat$model$channel_model$MuteDuration = map;
    }
}
