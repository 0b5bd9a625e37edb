/*
 * Runs the action behind one of the two option buttons on a generic chat card. Mode 0 uses option
 * index 0 and any other mode uses index 1. Both paths check connectivity, require the option's
 * callback to be a GET with an endpoint, log an analytics event, show the adapter's progress
 * dialog and fetch the endpoint. The response goes through ResponseDispatcher to a
 * GenericCardCallback carrying the same row position, option index, message and card.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.money91.R;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.GenericCard;
import com.elrevik.common.rest.PayBoardApi;

import network.RetrofitProvider;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.ResponseDispatcher;

public final class GenericCardClickListener implements View.OnClickListener {
    public final int mode;
    public final GenericCard card;
    public final ChatAdapter owner;
    public final FBChatMessage message;
    /**
     * Adapter row of the card, passed on to GenericCardCallback along with the response.
     */
    public final int position;

    public GenericCardClickListener(int position, int mode, FBChatMessage fBChatMessage, GenericCard genericCard, ChatAdapter chatAdapter) {
        this.mode = mode;
        this.card = genericCard;
        this.owner = chatAdapter;
        this.message = fBChatMessage;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        GenericCard genericCard = this.card;
        FBChatMessage fBChatMessage = this.message;
        ChatAdapter chatAdapter = this.owner;
        switch (mode) {
            case 0:
                int position = this.position;
                // Without a network the tap only shows a short toast; nothing is logged and no
                // dialog appears.
                if (!AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {
                    Toast.makeText(chatAdapter.getContext(), PayBoardIndicApplication.getInstance().getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Precondition: getOptions holds at least one entry, or get(0) throws. A null
                // callback, a type other than exactly "GET" (equals is case-sensitive, so "get"
                // fails), or a missing endpoint makes the tap a silent no-op.
                if (!(genericCard.getOptions().get(0).getCallback() != null && genericCard.getOptions().get(0).getCallback().getType() != null && genericCard.getOptions().get(0).getCallback().getType().equals("GET") && genericCard.getOptions().get(0).getCallback().getEndpoint() != null)) {
                    return;
                }
                PayBoardIndicApplication.logFirebaseEvent("generic_chat_card_action1_clicked");
                // Shown before the call is enqueued so it covers the whole request; this listener
                // never dismisses it.
                Dialog dialog = chatAdapter.progressDialog;
                if (dialog != null) {
                    dialog.show();
                }
                Context context = chatAdapter.getContext();
                String endpoint = genericCard.getOptions().get(0).getCallback().getEndpoint();
                GenericCardCallback genericCardCallback = new GenericCardCallback(position, 0, fBChatMessage, genericCard, chatAdapter);
                // enqueue runs the request asynchronously and returns at once, so onClick finishes
                // before any response arrives.
                RetrofitProvider.getInstance(context).create(PayBoardApi.class).fetchCustomUrl(endpoint).enqueue(new ResponseDispatcher(genericCardCallback, 3));
                return;
            default:
                int position2 = this.position;
                if (!AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {
                    Toast.makeText(chatAdapter.getContext(), PayBoardIndicApplication.getInstance().getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same checks for the second option; a card with fewer than two options throws at
                // get(1).
                if (!(genericCard.getOptions().get(1).getCallback() != null && genericCard.getOptions().get(1).getCallback().getType() != null && genericCard.getOptions().get(1).getCallback().getType().equals("GET") && genericCard.getOptions().get(1).getCallback().getEndpoint() != null)) {
                    return;
                }
                PayBoardIndicApplication.logFirebaseEvent("generic_chat_card_action2_clicked");
                Dialog progressDialog = chatAdapter.progressDialog;
                if (progressDialog != null) {
                    progressDialog.show();
                }
                Context context2 = chatAdapter.getContext();
                String endpoint2 = genericCard.getOptions().get(1).getCallback().getEndpoint();
                // Option index 1 is passed so the callback receives the same index that chose the
                // endpoint.
                GenericCardCallback genericCardCallback2 = new GenericCardCallback(position2, 1, fBChatMessage, genericCard, chatAdapter);
                RetrofitProvider.getInstance(context2).create(PayBoardApi.class).fetchCustomUrl(endpoint2).enqueue(new ResponseDispatcher(genericCardCallback2, 3));
                return;
        }
    }
}
