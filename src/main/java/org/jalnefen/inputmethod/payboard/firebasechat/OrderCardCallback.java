/*
 * Applies the server's answer to an order confirmation card in the chat. On success it hides the
 * holder's progress view, sets the order state, saves the card JSON to the stored message, the
 * in-memory FBChatMessage and the adapter item at position, redraws the list and opens a rating
 * dialog; mode 0 records a cancellation and every other mode a confirmation. On failure, in any
 * mode, it hides the progress view and deletes the card's stored message.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.view.View;

import com.google.gson.Gson;
import com.elrevik.common.appdb.dao.DBChatMessageDAO;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.utils.DeleteMessageAsyncTask;
import com.elrevik.common.models.chat.model.DBChatMessage;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.OrderConfirmationAgentCard;

import app.receiver.ResultCallback2;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

public final class OrderCardCallback implements ResultCallback2 {
    public final int mode;
    public final ChatMessageViewHolder holder;
    public final OrderConfirmationAgentCard card;
    public final FBChatMessage message;
    public final ChatAdapter adapter;
    public final int position;

    public OrderCardCallback(int position, int mode, FBChatMessage chatMessage, OrderConfirmationAgentCard card, ChatMessageViewHolder holder, ChatAdapter chatMessageFragment) {
        this.mode = mode;
        this.holder = holder;
        this.card = card;
        this.message = chatMessage;
        this.adapter = chatMessageFragment;
        this.position = position;
    }

    @Override
    public void onSuccess(Object result) {
        switch (mode) {
            default:
                if (holder.agentOrderProgress != null) {
                    holder.agentOrderProgress.setVisibility(View.GONE);
                }
                card.setOrderState("CUSTOMER_CONFIRMED");
                // Long.valueOf runs outside any try, so a non-numeric message key throws out of
                // onSuccess after the state change but before anything is saved or redrawn.
                long messKey = Long.valueOf(message.getMessageKey());
                try {
                    ChatFirebaseLogger.updateLocalMessage(messKey,new Gson().toJson(card));
                } catch (Exception ignored) {
                }
                message.setMessage(new Gson().toJson(card));
                // The adapter item at position must be this message's DBChatMessage; it is
                // overwritten with the FBChatMessage JSON wrapping the updated card.
                if (adapter.attachments != null) {
                    ((DBChatMessage) adapter.attachments.get(position)).setMessage(new Gson().toJson(message));
                }
                adapter.notifyDataSetChanged();
                // recordId and orderId must parse as longs, or the exception leaves onSuccess and
                // no dialog appears; the last argument labels the outcome, "ORDER ACCEPTED" here.
                DialogUtils.showRatingDialog(Long.valueOf(card.getRecordId()), Long.valueOf(card.getOrderId()),
                        adapter.getContext(), card.getAgentName(), "ORDER ACCEPTED");
                break;
            case 0:
                if (holder.agentOrderProgress != null) {
                    holder.agentOrderProgress.setVisibility(View.GONE);
                }
                // Mode 0 is the decline path: state "CANCELLED_BY_USER" and rating label "ORDER
                // DENIED".
                card.setOrderState("CANCELLED_BY_USER");
                long messageKey = Long.valueOf(message.getMessageKey());
                try {
                    ChatFirebaseLogger.updateLocalMessage(messageKey,new Gson().toJson(card));
                } catch (Exception ignored) {
                }
                String json = new Gson().toJson(card);
                message.setMessage(json);
                if (adapter.attachments != null) {
                    ((DBChatMessage) adapter.attachments.get(position)).setMessage(new Gson().toJson(message));
                }
                adapter.notifyDataSetChanged();
                DialogUtils.showRatingDialog(Long.valueOf(card.getRecordId()), Long.valueOf(card.getOrderId()),
                        adapter.getContext(), card.getAgentName(), "ORDER DENIED");
                break;
        }
    }

    @Override
    public void onFailure() {
        switch (mode) {
            case 1:
                if (holder.agentOrderProgress != null) {
                    holder.agentOrderProgress.setVisibility(View.GONE);
                }
                deleteMessage(message);
                break;
            case 0:
            default:
                if (holder.agentOrderProgress != null) {
                    holder.agentOrderProgress.setVisibility(View.GONE);
                }
                deleteMessage(message);
                break;

        }
    }

    // Removes the stored copy of the chat message from the local database
    private void deleteMessage(FBChatMessage chatMessage) {
        // The delete task gets a fresh DBChatMessage carrying only msg_id, and runs asynchronously
        // on DeleteMessageAsyncTask; the adapter list is neither changed nor redrawn here. A
        // non-numeric key throws NumberFormatException to the caller.
        DBChatMessage dbChatMessage = new DBChatMessage();
        dbChatMessage.setMsg_id(Long.valueOf(chatMessage.getMessageKey()));
        DBChatMessageDAO dao = AppDB.getInstance(PayBoardIndicApplication.getInstance()).dBChatMessageDAO();
        new DeleteMessageAsyncTask(dao).execute(dbChatMessage);
    }
}
