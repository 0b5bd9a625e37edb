/*
 * Holds a CoinListDialog so that CoinListAdapter can reach the dialog.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

public final class CoinListDialogRef {
    public final CoinListDialog dialog;

    public CoinListDialogRef(CoinListDialog dialog) {
        this.dialog = dialog;
    }

}
