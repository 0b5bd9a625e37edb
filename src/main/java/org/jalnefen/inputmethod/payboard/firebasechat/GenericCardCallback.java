/*
 * Finishes an action on a generic chat card once a URI callback fires: onUriReady dismisses the
 * adapter's progress dialog, clears the card's options, writes the card JSON into the stored
 * message through ChatFirebaseLogger.updateLocalMessage, mirrors it into the in-memory
 * FBChatMessage and the adapter item at position, then redraws the list. onFailure only dismisses
 * the progress dialog, leaving card and message as they were. Modes 0 and 1 behave the same.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.net.Uri;

import com.google.gson.Gson;
import com.elrevik.common.models.chat.model.DBChatMessage;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.GenericCard;

import org.jalnefen.inputmethod.payboard.utils.UriCallback;

public final class GenericCardCallback implements UriCallback {
    public final int mode;
    public final ChatAdapter fragment;
    public final GenericCard card;
    public final FBChatMessage message;
    public final int position;

    public GenericCardCallback(int position, int mode, FBChatMessage chatMessage, GenericCard genericCard, ChatAdapter chatMessageAdapter) {
        this.mode = mode;
        this.fragment = chatMessageAdapter;
        this.card = genericCard;
        this.message = chatMessage;
        this.position = position;
    }

    @Override
    public void onUriReady(Uri uri) {
        switch (mode) {
            case 1: {
                if (fragment.progressDialog != null) {
                    fragment.progressDialog.dismiss();
                }
                // Options are cleared before serializing, so neither the stored nor the displayed
                // JSON carries them.
                card.setOptions(null);
                String key = message.getMessageKey();
                // A non-numeric message key throws NumberFormatException inside this try, which is
                // swallowed, so the in-memory update below still runs without a stored copy.
                try {
                    final String source = new Gson().toJson(card);
                    ChatFirebaseLogger.updateLocalMessage(Long.valueOf(key),source);
                } catch (Exception ignored) {
                }
                String json = new Gson().toJson(card);
                message.setMessage(json);
                // The adapter item at position must still be this message's DBChatMessage; its
                // text becomes the whole FBChatMessage JSON, the same wrapping that
                // updateLocalMessage stores.
                if (fragment.attachments != null) {
                    ((DBChatMessage) fragment.attachments.get(position)).setMessage(new Gson().toJson(message));

                }
                // notifyDataSetChanged rebinds every row, not just position.
                fragment.notifyDataSetChanged();
                break;
            }
            case 0:
            default: {
                if (fragment.progressDialog != null) {
                    fragment.progressDialog.dismiss();
                }
                card.setOptions(null);
                String messageKey = message.getMessageKey();
                try {
                    final String source = new Gson().toJson(card);
                    ChatFirebaseLogger.updateLocalMessage(Long.valueOf(messageKey),source);
                } catch (Exception ignored) {
                }
                String json = new Gson().toJson(card);
                message.setMessage(json);
                if (fragment.attachments != null) {
                    ((DBChatMessage) fragment.attachments.get(position)).setMessage(new Gson().toJson(message));
                }
                fragment.notifyDataSetChanged();
                break;
            }
        }

    }

    @Override
    public void onFailure() {
        switch (mode) {
            case 1:
                if (fragment.progressDialog != null) {
                    fragment.progressDialog.dismiss();
                }
                break;
            case 0:
            default:
                if (fragment.progressDialog != null) {
                    fragment.progressDialog.dismiss();
                }
                break;

        }
    }
}
