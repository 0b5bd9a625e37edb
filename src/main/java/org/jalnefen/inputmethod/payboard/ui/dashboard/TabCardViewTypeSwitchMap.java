package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.elrevik.common.models.FeedDataModels.TabCardViewType;

/**
 * Maps each TabCardViewType to its case number for the feed's switch statements: STAGGERED is 1,
 * STATUS_GRID is 2; LIST maps to 0, the default branch.
 */
public abstract class TabCardViewTypeSwitchMap {
    public static final int[] $SwitchMap$com$ongraph$common$models$FeedDataModels$TabCardViewType;

    static {
        int[] ordinals = new int[TabCardViewType.values().length];
        ordinals[TabCardViewType.STAGGERED.ordinal()] = 1;
        ordinals[TabCardViewType.STATUS_GRID.ordinal()] = 2;
        $SwitchMap$com$ongraph$common$models$FeedDataModels$TabCardViewType = ordinals;
    }
}
