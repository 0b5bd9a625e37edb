/*
 * Reads a chat message once from Firebase, parses its text as a TransferCoinResponce, and tells
 * the callback whether the payment request is still pending. Only an exact match with PENDING's
 * status yields true, and any other status yields false.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import com.google.gson.Gson;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.PaymentRequestStatus;
import com.elrevik.common.models.chat.model.TransferCoinResponce;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Objects;

public final class PendingStatusListener implements ValueEventListener {
    public final PendingStatusCallback callback;

    public PendingStatusListener(PendingStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        try {
            PendingStatusCallback callback = this.callback;
            FBChatMessage chatMessage = dataSnapshot.getValue(FBChatMessage.class);
            // If the message or its text is missing or cannot be parsed, the exception is
            // swallowed and the callback is never called, so callers get no answer rather than
            // false.
            TransferCoinResponce transferCoinResponce = new Gson().fromJson(chatMessage != null ? chatMessage.getMessage() : null, TransferCoinResponce.class);
            if (Objects.equals(transferCoinResponce.getPaymentRequestStatus(), PaymentRequestStatus.PENDING.getStatus())) {
                callback.setPending(true);
            } else {
                callback.setPending(false);
            }
        } catch (Exception e) {
            // unreadable payloads are ignored
        }
    }
}
