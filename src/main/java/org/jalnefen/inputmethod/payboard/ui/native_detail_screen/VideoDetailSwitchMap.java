/*
 * Maps each VideoDetailFragment.INCREASE_COUNT_TYPE constant, by ordinal, to a case number:
 * DOWNLOAD to 1, SHARE to 2 and any other constant to 0.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

public abstract class VideoDetailSwitchMap {
    public static final int[] $SwitchMap$org$smc$inputmethod$payboard$ui$native_detail_screen$VideoDetailFragment$INCREASE_COUNT_TYPE = new int[VideoDetailFragment.INCREASE_COUNT_TYPE.values().length];

    static {
        // A NoSuchFieldError for a constant missing at run time is caught, which leaves its slot
        // at 0.
        try {
            $SwitchMap$org$smc$inputmethod$payboard$ui$native_detail_screen$VideoDetailFragment$INCREASE_COUNT_TYPE[VideoDetailFragment.INCREASE_COUNT_TYPE.DOWNLOAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$smc$inputmethod$payboard$ui$native_detail_screen$VideoDetailFragment$INCREASE_COUNT_TYPE[VideoDetailFragment.INCREASE_COUNT_TYPE.SHARE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
