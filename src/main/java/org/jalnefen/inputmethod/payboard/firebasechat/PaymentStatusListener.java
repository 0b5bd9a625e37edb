/*
 * Changes the status of a payment request stored as a chat message, after a one-time read of that
 * message from the Firebase database. The message text is parsed with Gson as a
 * TransferCoinResponce. If its status is still pending, the new status, and the transaction id
 * when one is given, are written back as JSON to the message child under messageKey on the same
 * reference.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import com.google.firebase.database.ValueEventListener;

import com.google.firebase.database.DatabaseReference;

import com.google.firebase.database.DatabaseError;

import com.google.firebase.database.DataSnapshot;


import com.google.gson.Gson;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.PaymentRequestStatus;
import com.elrevik.common.models.chat.model.TransferCoinResponce;


import java.util.Objects;

public final class PaymentStatusListener implements ValueEventListener {
    public final String transactionId;
    public final PaymentRequestStatus status;
    public final DatabaseReference dbReference;
    public final String messageKey;

    public PaymentStatusListener(DatabaseReference dbReference, PaymentRequestStatus status, String transactionId, String messageKey) {
        this.transactionId = transactionId;
        this.status = status;
        this.dbReference = dbReference;
        this.messageKey = messageKey;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        try {
            String transactionId = this.transactionId;
            PaymentRequestStatus status = this.status;
            DatabaseReference dbReference = this.dbReference;
            String messageKey = this.messageKey;

            FBChatMessage chatMessage = dataSnapshot.getValue(FBChatMessage.class);
            // A snapshot with no message makes Gson return null, so the next use of the result
            // throws, and the catch below exits without writing anything.
            TransferCoinResponce transferCoinResponce = new Gson().fromJson(chatMessage != null ? chatMessage.getMessage() : null, TransferCoinResponce.class);
            if (transactionId != null) {
                transferCoinResponce.setTransactionId(transactionId);
            }
            // only a request that is still pending may change its status
            if (Objects.equals(transferCoinResponce.getPaymentRequestStatus(), PaymentRequestStatus.PENDING.getStatus())) {
                transferCoinResponce.setPaymentRequestStatus(status.getStatus());
                // The write goes to dbReference/messageKey/message and replaces the whole JSON
                // string, so a pending request becomes one with the given status.
                dbReference.child(messageKey).child("message").setValue(new Gson().toJson(transferCoinResponce));

            }
        } catch (Exception e) {
            // unreadable payloads are ignored
        }
    }

    @Override
    public final void onCancelled(DatabaseError error) {
    }
}
