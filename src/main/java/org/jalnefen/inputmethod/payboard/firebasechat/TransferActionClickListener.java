/*
 * Handles the action buttons on a coin-transfer or payment-request message in the chat. Modes 0
 * and 2 cancel the request, as sender or as receiver: they read the message once from the fragment
 * view model's childListener reference and let PaymentStatusListener write the new status only if
 * it is still pending. Mode 3 reads the message the same way and passes its pending state to a
 * TransferCoinCallback through PendingStatusListener. Mode 1, and any value other than 0, 2 or 3,
 * passes the transfer and the message's time to adapter.sendTransferResponse.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.view.View;

import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.PaymentRequestStatus;
import com.elrevik.common.models.chat.model.TransferCoinResponce;

import com.google.firebase.database.DatabaseReference;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.TransferCoinCallback;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class TransferActionClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final TransferCoinResponce transferResponse;
    public final FBChatMessage chatMessage;
    public final int mode;


    public TransferActionClickListener(ChatAdapter adapter, TransferCoinResponce transferResponse, FBChatMessage chatMessage, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.transferResponse = transferResponse;
        this.chatMessage = chatMessage;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    // sender withdraws a pending payment request
                    ChatFragmentActionListener listener = adapter.secondaryChatFragment;
                    // secondaryChatFragment is read at click time; without it, or without a
                    // network connection, the click does nothing and gives no feedback.
                    if (listener != null) {
                        String messageKey = chatMessage.getMessageKey();
                        if (AppUtils.isNetworkAvailable(PayBoardIndicApplication.getAppContext())) {
                            // Children of this reference are addressed by message key; if it is
                            // null, the request is left unchanged.
                            DatabaseReference reference = listener.fragment.getViewModel().childListener;
                            PaymentRequestStatus status = PaymentRequestStatus.CANCEL_BY_SENDER;
                            if (reference != null) {
                                // A single-value listener reads the current stored copy once and
                                // detaches, so the pending check uses the database state rather
                                // than the transferResponse held by this listener.
                                reference.child(messageKey).addListenerForSingleValueEvent(
                                        new PaymentStatusListener(reference, status, null, messageKey));
                            }
                        }
                    }
                    return;
                }
            case 1:
                // Sends the captured transfer together with this message's time in milliseconds,
                // and no network check is made on this path.
                adapter.sendTransferResponse(transferResponse, chatMessage.getTimeInMillis());
                return;
            case 2:
                {
                    // receiver declines a pending payment request
                    ChatFragmentActionListener listener = adapter.secondaryChatFragment;
                    if (listener != null) {
                        String messageKey = chatMessage.getMessageKey();
                        if (AppUtils.isNetworkAvailable(PayBoardIndicApplication.getAppContext())) {
                            DatabaseReference reference = listener.fragment.getViewModel().childListener;
                            PaymentRequestStatus status = PaymentRequestStatus.CANCEL_BY_RECEIVER;
                            if (reference != null) {
                                reference.child(messageKey).addListenerForSingleValueEvent(
                                        new PaymentStatusListener(reference, status, null, messageKey));
                            }
                        }
                    }
                    return;
                }
            case 3:
                {
                    // only acts if the request is still pending
                    ChatFragmentActionListener listener = adapter.secondaryChatFragment;
                    if (listener != null) {
                        String messageKey = chatMessage.getMessageKey();
                        if (AppUtils.isNetworkAvailable(PayBoardIndicApplication.getAppContext())) {
                            ChatFragment fragment = listener.fragment;
                            DatabaseReference reference = fragment.getViewModel().childListener;
                            // The callback carries the fragment, the transfer and the key, and it
                            // receives the pending flag once the read completes.
                            TransferCoinCallback callback = new TransferCoinCallback(fragment,
                                    transferResponse, messageKey);
                            if (reference != null) {
                                reference.child(messageKey).addListenerForSingleValueEvent(new PendingStatusListener(callback));
                            }
                        }
                    }
                    return;
                }
            default:
                adapter.sendTransferResponse(transferResponse, chatMessage.getTimeInMillis());
                return;
        }

    }
}
