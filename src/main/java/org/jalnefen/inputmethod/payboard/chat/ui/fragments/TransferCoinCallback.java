/*
 * When told the status is pending, builds a one-entry receiver list whose ConnectionData is filled
 * from the sender fields of the transfer response. It then opens ChatFragment's payment dialog
 * with that list, the coin type, the response and the message kept from construction. A
 * non-pending status does nothing.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.TransferCoinResponce;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.firebasechat.PendingStatusCallback;

public final class TransferCoinCallback implements PendingStatusCallback {
    public final ChatFragment fragment;
    public final TransferCoinResponce transferResponse;
    public final String message;

    public TransferCoinCallback(ChatFragment fragment, TransferCoinResponce transferResponse, String message) {
        super();
        this.fragment = fragment;
        this.transferResponse = transferResponse;
        this.message = message;

    }

    @Override
    public final void setPending(boolean isPending) {
        // A false status returns without building anything.
        if (isPending) {
            ArrayList receiverList = new ArrayList();
            ConnectionData windmillMinedCoin = new ConnectionData();

            // The XMPP id, phone number, image and name all come from the response's sender
            // fields.
            windmillMinedCoin.setXmppUserId(this.transferResponse.getFromXAuthId());
            windmillMinedCoin.setContactNo(this.transferResponse.getFromPhoneNumber());
            windmillMinedCoin.setImage(this.transferResponse.getFromProfileImage());
            windmillMinedCoin.setName(this.transferResponse.getFromName());
            receiverList.add(windmillMinedCoin);
            // The response and message passed in come from the values captured when this callback
            // was created, not from any later state of the fragment.
            ChatFragment.showPaymentDialog(this.fragment, receiverList, this.transferResponse.getCoinType(), true, this.transferResponse,message);
        }
    }
}
