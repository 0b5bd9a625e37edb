/*
 * Opens a share screen from a floating button on the status feed. Type 0 logs the share event and
 * tags the intent for "ShareBoard"; any other type logs the other event and tags it for
 * "DharmikBoard". Both paths add FLAG_ACTIVITY_NEW_TASK and the from_fab extra, then start the
 * intent held since construction.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Intent;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class ShareBoardClickAction implements ActionListener {
    public final int type;
    public final StatusFeedFragment owner;
    public final Intent res;

    public ShareBoardClickAction(StatusFeedFragment statusFeedFragment, Intent intent, int type) {
        this.type = type;
        this.owner = statusFeedFragment;
        this.res = intent;
    }

    @Override
    public final void perform() {
        Intent intent;
        switch (this.type) {
            case 0:
                // Calling startActivity on a fragment with no activity throws
                // IllegalStateException. A click while detached therefore does nothing, not even
                // logging.
                if (this.owner.getActivity() != null) {
                    PayBoardIndicApplication.logFirebaseEvent("from_fab_btn_share91");
                    // The same intent object is changed in place, so repeated clicks re-add the
                    // same extras.
                    this.res.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent = this.res;
                    // putExtra replaces an existing value under the same key, so shareTO and
                    // from_fab hold one value each however often this runs.
                    intent.putExtra("shareTO", "ShareBoard");
                    intent.putExtra("from_fab", true);
                    intent = this.res;
                    this.owner.startActivity(intent);
                }
                return;

            default:
                if (this.owner.getActivity() != null) {
                    PayBoardIndicApplication.logFirebaseEvent("from_fab_btn_dharmik91");
                    this.res.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent = this.res;
                    intent.putExtra("shareTO", "DharmikBoard");
                    intent.putExtra("from_fab", true);
                    intent = this.res;
                    this.owner.startActivity(intent);
                }
                return;
        }
    }

}
