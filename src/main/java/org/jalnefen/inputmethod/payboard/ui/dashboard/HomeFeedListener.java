/*
 * Handles the result of a home-feed request for a HomeFragment, reached through the owner
 * callback's activity field. On success it rebuilds the upper strips into the first home item and
 * redraws that row. On a failure with a message it shows an OK dialog with that message. Both
 * paths do nothing once the fragment has no activity.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import callbacks.ResultCallback3;
import app.callbacks.ConfirmDialogListener;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

public final class HomeFeedListener implements ResultCallback3 {
    public final DashBoardDataCallback owner;

    public HomeFeedListener(DashBoardDataCallback dashBoardDataCallback) {
        this.owner = dashBoardDataCallback;
    }

    @Override // callbacks.ResultCallback3
    public final void onSuccess(Object obj) {
        if (((HomeFragment) this.owner.activity).getActivity() != null) {
            // The size check keeps get(0) from throwing while the home list is still empty.
            if (((HomeFragment) this.owner.activity).homeItems.size() > 0) {
                ((HomeFragment) this.owner.activity).homeItems.get(0).setHomerUpperStripsData(((HomeFragment) this.owner.activity).buildUpperStrips());
            }
            if (((HomeFragment) this.owner.activity).adapter != null) {
                ((HomeFragment) this.owner.activity).adapter.notifyItemChanged(0);
            }
            if (((HomeFragment) this.owner.activity).adapter != null) {
                ((HomeFragment) this.owner.activity).adapter.notifyItemChanged(0);
            }
        }
    }

    @Override // callbacks.ResultCallback3
    public final void onFailure(String str) {
        if (((HomeFragment) this.owner.activity).getActivity() != null) {
            DialogUtils.getInstance().showOkDialog(((HomeFragment) this.owner.activity).getActivity(), "", str, new ConfirmDialogListener(2));
        }
    }

    @Override // callbacks.ResultCallback3
    public final void onFailure() {
    }
}
