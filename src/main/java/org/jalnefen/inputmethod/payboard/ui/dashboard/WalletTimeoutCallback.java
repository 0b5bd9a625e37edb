/*
 * Tells the user how an off-chain to on-chain transfer ended, using the activity held by its
 * WalletActionCallback. A "timeout" result opens a dialog with the success title, the
 * transaction-initiated message and an OK button. Any other result shows a long success toast.
 * Cancel and both failure methods do nothing.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.widget.Toast;

import com.money91.R;
import resources.ResourceUtils;
import callbacks.ResultCallback3;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

public final class WalletTimeoutCallback implements ResultCallback3 {
    public final WalletActionCallback owner;

    public WalletTimeoutCallback(WalletActionCallback walletActionCallback) {
        this.owner = walletActionCallback;
    }

    public final void onCancel() {
    }

    @Override
    public final void onFailure(String message) {
    }

    @Override
    public final void onResult(Object object) {
        // The match ignores case, so "TIMEOUT" also takes the dialog path. A null or non-String
        // result falls through to the toast.
        if (object instanceof String && ((String) object).equalsIgnoreCase("timeout")) {
            DialogUtils dialogUtils = DialogUtils.getInstance();
            DashBoardActivity dashBoardActivity = this.owner.activity;
            dialogUtils.showNewUiDialog(dashBoardActivity, ResourceUtils.getLocalizedString(R.string.success, dashBoardActivity), ResourceUtils.getLocalizedString(R.string.Transaction_Initiated_msg, this.owner.activity), ResourceUtils.getLocalizedString(R.string.ok, this.owner.activity), "", null);
        } else {
            Toast.makeText(this.owner.activity, ResourceUtils.getLocalizedString(R.string.success, this.owner.activity), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onFailure() {
    }
}
