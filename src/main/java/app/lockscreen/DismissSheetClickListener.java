/*
 * Cancels a stored bottom sheet dialog when a view is clicked. Both kinds behave alike: each
 * checks that the dialog is non-null and then calls cancel() on it.
 */
package app.lockscreen;


import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.feed.detail.FeedCardFragment;

public final class DismissSheetClickListener implements android.view.View.OnClickListener {
    // selects which host fragment this instance works for
    public final int kind;
    public final BottomSheetDialog sheetDialog;

    @Override
    public final void onClick(android.view.View v) {
        int kind = this.kind;
        BottomSheetDialog sheetDialog = this.sheetDialog;
        switch (kind) {
            case 0:
                int defaultIndex = FeedDetailFragment.DEFAULT_INDEX;
                // A null dialog given to the constructor makes this check throw, so cancel() is
                // never reached.
                Intrinsics.checkNotNullParameter(sheetDialog, "$mBottomSheetDialog");
                sheetDialog.cancel();
                return;
            default:
                int defaultFlag = FeedCardFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(sheetDialog, "$mBottomSheetDialog");
                sheetDialog.cancel();
                return;
        }
    }

    /**
     * The dialog is captured at construction, so one listener instance always cancels the same
     * sheet.
     */
    public DismissSheetClickListener(BottomSheetDialog sheetDialog, int kind) {
        this.kind = kind;
        this.sheetDialog = sheetDialog;
    }
}
