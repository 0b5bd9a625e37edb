/*
 * Handles a tap on an agent order-confirmation card in the chat list. The action type chosen at
 * construction picks the branch: 0 cancels the order, and any other value confirms it. Each tap
 * logs an analytics event. When the card has an order id, the tap also shows the holder's progress
 * view and calls ChatFirebaseLogger.updateOrderState with the new state. It passes an
 * OrderCardCallback built from the same position, message, card, holder and adapter, so the result
 * can be applied to that row.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.OrderConfirmationAgentCard;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class AgentCardClickListener implements View.OnClickListener {
    /**
     * 0 selects cancel; every other value, such as 1 or 5, falls to the default branch and
     * confirms.
     */
    public final int actionType;
    public final OrderConfirmationAgentCard orderCard;
    public final ChatMessageViewHolder holder;
    public final ChatAdapter adapter;
    public final FBChatMessage chatMessage;
    /**
     * Adapter position of the row; it is passed unchanged to the OrderCardCallback.
     */
    public final int position;

    public AgentCardClickListener(int position, int actionType, FBChatMessage fBChatMessage, OrderConfirmationAgentCard orderCard, ChatMessageViewHolder chatMessageViewHolder, ChatAdapter chatMessageAdapter) {
        this.adapter = chatMessageAdapter;
        this.chatMessage = fBChatMessage;
        this.orderCard = orderCard;
        this.holder = chatMessageViewHolder;
        this.position = position;
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                Intrinsics.checkNotNullParameter(this.holder, "$holder");
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.chatMessage, "$chatMessage");
                PayBoardIndicApplication.logFirebaseEvent("cancel_agent_order_by_mall91_dost");
                // With no order id nothing is sent and the progress view is not shown, but the
                // cancel event above has already been logged.
                if (this.orderCard.getOrderId() != null) {
                    View agentOrderProgress = this.holder.agentOrderProgress;
                    if (agentOrderProgress != null) {
                        agentOrderProgress.setVisibility(View.VISIBLE);
                    }
                    // The callback gets action 0 here and 1 in the confirm branch, so it sees only
                    // these two values whatever non-zero actionType this listener holds.
                    ChatFirebaseLogger.updateOrderState(this.adapter.getContext(), this.orderCard.getOrderId().toString(), "CANCELLED_BY_USER", new OrderCardCallback(position, 0, chatMessage, orderCard, holder, adapter));
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(this.holder, "$holder");
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.chatMessage, "$chatMessage");
                PayBoardIndicApplication.logFirebaseEvent("confirm_agent_order_by_mall91_dost");
                // Like cancel, confirm is sent only when the card has an order id.
                if (this.orderCard.getOrderId() == null) {
                    break;
                }
                View agentOrderProgress2 = this.holder.agentOrderProgress;
                if (agentOrderProgress2 != null) {
                    agentOrderProgress2.setVisibility(View.VISIBLE);
                }
                // Same request as cancel, but with the state CUSTOMER_CONFIRMED and callback
                // action 1.
                ChatFirebaseLogger.updateOrderState(this.adapter.getContext(), this.orderCard.getOrderId().toString(), "CUSTOMER_CONFIRMED", new OrderCardCallback(position, 1, chatMessage, orderCard, holder, adapter));
                break;
        }
    }
}
