/*
 * Handles the cancel and confirm buttons of a cash-on-delivery order shown in a chat message. For
 * an order with a positive id, it stamps the new state onto the SupportProductChat and pushes it
 * through ChatFirebaseLogger. It then re-serializes the order with Gson into the FBChatMessage,
 * re-serializes that message into the adapter's stored DBChatMessage at position, and redraws the
 * list. Only cancellation also reports the new state through updateOrderState.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.view.View;

import com.google.gson.Gson;
import com.elrevik.common.models.chat.model.DBChatMessage;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.SupportProductChat;

import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import retrofit2.OrderStateCallback;

public final class CodOrderClickListener implements View.OnClickListener {

    public final SupportProductChat supportProductChat;
    public final FBChatMessage chatMessage;
    public final ChatAdapter adapter;
    /**
     * Index into adapter.attachments whose stored copy gets rewritten; it is fixed when the
     * listener is built and is not looked up again at click time.
     */
    public final int position;
    // 0 cancels the cash-on-delivery order, any other value confirms it
    public final int mode;

    public CodOrderClickListener(SupportProductChat supportProductChat, FBChatMessage chatMessage,
                          ChatAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.supportProductChat = supportProductChat;
        this.chatMessage = chatMessage;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PayBoardIndicApplication.logEvent("cancel_cod_order_mall91_dost");
                // A null or non-positive order id, such as 0, makes the click only log the event
                // and change nothing.
                if (supportProductChat.getOrderId() != null) {
                    Number orderId = supportProductChat.getOrderId();
                    if (orderId.longValue() > 0L) {
                        supportProductChat.setOrderState("CANCELLED_BY_USER");
                        ChatFirebaseLogger.sendProductChat(chatMessage.getMessageKey(), supportProductChat);
                        // The message text becomes the JSON of the updated order, so anything that
                        // later reads the message sees the new state.
                        String json = new Gson().toJson(supportProductChat);
                        chatMessage.setMessage(json);
                        // The stored entry holds the whole message as JSON, which nests the order
                        // JSON inside the message JSON.
                        ArrayList messages = adapter.attachments;
                        if (messages != null) {
                            ((DBChatMessage) messages.get(position)).setMessage(new Gson().toJson(chatMessage));
                        }
                        // Refreshes the whole list rather than one item, so every row is rebound
                        // from the updated data.
                        adapter.notifyDataSetChanged();
                        ChatFirebaseLogger.updateOrderState(adapter.getContext(), String.valueOf(supportProductChat.getOrderId()),
                                "CANCELLED_BY_USER", new OrderStateCallback());
                    }
                }
                return;
            default:
                PayBoardIndicApplication.logEvent("confirm_cod_order_by_mall91_dost");
                if (supportProductChat.getOrderId() != null) {
                    Number orderId = supportProductChat.getOrderId();
                    if (orderId.longValue() > 0L) {
                        supportProductChat.setOrderState("CUSTOMER_CONFIRMED");
                        ChatFirebaseLogger.sendProductChat(chatMessage.getMessageKey(), supportProductChat);
                        String json = new Gson().toJson(supportProductChat);
                        chatMessage.setMessage(json);
                        ArrayList messages = adapter.attachments;
                        if (messages != null) {
                            ((DBChatMessage) messages.get(position)).setMessage(new Gson().toJson(chatMessage));
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
        }
    }
}
