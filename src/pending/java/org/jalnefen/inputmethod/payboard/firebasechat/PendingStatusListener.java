package org.jalnefen.inputmethod.payboard.firebasechat;

import app.support.RecentEmojiStore;

import com.google.gson.Gson;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.PaymentRequestStatus;
import com.elrevik.common.models.chat.model.TransferCoinResponce;

import database.ReadError;
import database.SnapshotListener;

import java.util.Objects;

/**
 * Reads a payment message once and tells the callback whether its status is still pending.
 */
public final class PendingStatusListener implements SnapshotListener {
    public final PendingStatusCallback callback;

    public PendingStatusListener(PendingStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancelled(ReadError error) {
    }

    @Override
    public final void onDataChange(RecentEmojiStore dataSnapshot) {
        try {
            PendingStatusCallback callback = this.callback;
            FBChatMessage chatMessage = (FBChatMessage) dataSnapshot.parseChatMessage();
            TransferCoinResponce transferCoinResponce = (TransferCoinResponce) new Gson().fromJson(chatMessage != null ? chatMessage.getMessage() : null, TransferCoinResponce.class);
            // Any status other than pending, including a missing one, reports false.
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
