/*
 * Handles a tap that cancels an order shown on a home dashboard card. On click it logs an
 * analytics event; then, only when the chat has a positive order id, it marks the chat as
 * cancelled by the user and sends it through ChatFirebaseLogger. It then serialises the updated
 * chat back into both message copies, redraws the card, and requests the order-state update with
 * an OrderCallback.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import com.google.gson.Gson;
import com.elrevik.common.models.chat.model.DBChatMessage;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.SupportProductChat;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.firebasechat.ChatFirebaseLogger;

public final class CancelOrderClickListener implements View.OnClickListener {
    public final HomeFragmentAdapter adapter;
    public final SupportProductChat chat;
    public final DBChatMessage dbMessage;
    public final FBChatMessage fbMessage;
    public final DashboardCardHolder holder;

    public CancelOrderClickListener(HomeFragmentAdapter adapter, SupportProductChat chat, DBChatMessage dbMessage, FBChatMessage fbMessage, DashboardCardHolder holder) {
        this.adapter = adapter;
        this.chat = chat;
        this.dbMessage = dbMessage;
        this.fbMessage = fbMessage;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PayBoardIndicApplication.logFirebaseEvent("cancel_cod_order_home");
        // A null or non-positive order id makes the click do nothing beyond the analytics event.
        if (this.chat.getOrderId() != null && this.chat.getOrderId().longValue() > 0) {
            this.chat.setOrderState("CANCELLED_BY_USER");
            ChatFirebaseLogger.sendProductChat(String.valueOf(this.dbMessage.getMsg_id()), this.chat);
            this.fbMessage.setMessage(new Gson().toJson(this.chat));
            // The order matters: the chat JSON goes into fbMessage first, and then the whole
            // fbMessage is serialised into dbMessage, so the DB copy nests the updated chat inside
            // the FB message.
            this.dbMessage.setMessage(new Gson().toJson(this.fbMessage));
            this.adapter.notifyItemChanged(this.holder.getAdapterPosition());
            ChatFirebaseLogger.updateOrderState(this.adapter.context, this.chat.getOrderId().toString(), "CANCELLED_BY_USER", new OrderCallback(2, this));
        }
    }
}
