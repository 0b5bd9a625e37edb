/*
 * Starts the payment dialog's transfers, through ChatPaymentDialog.sendTransfers with true, when
 * the pending-status callback reports true; a false report is ignored.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import org.jalnefen.inputmethod.payboard.firebasechat.PendingStatusCallback;

public final class ChatStateListener implements PendingStatusCallback {
    public final ChatPaymentDialog dialog;

    public ChatStateListener(ChatPaymentDialog chatPaymentDialog) {
        this.dialog = chatPaymentDialog;
    }

    @Override // org.jalnefen.inputmethod.payboard.firebasechat.PendingStatusCallback
    public final void setPending(boolean z) {
        if (z) {
            ChatPaymentDialog.sendTransfers(this.dialog, true);
        }
    }
}
