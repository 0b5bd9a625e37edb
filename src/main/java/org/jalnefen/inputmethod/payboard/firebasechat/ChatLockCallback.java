/*
 * Asks the server to unlock a locked chat message with a gift when this StatusListener becomes
 * active. The adapter, gift and message are fixed at construction. onActive reads the gift id and
 * the message's key and user id, and builds an UnlockMessageRequestDto. It serialises that DTO
 * with Gson, encrypts the JSON with the AES keys kept in UserPrefs, and enqueues it through
 * Retrofit. The reply goes to a ResultCallback2 that wraps an AddaCallback of type 4 holding the
 * same adapter and message.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.content.Context;

import com.google.gson.Gson;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.EncModel;
import com.elrevik.common.models.UnlockMessageRequestDto;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.videodetail.SupportGift;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import network.RetrofitProvider;

import app.checks.AesDecryptor;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.adda91.AddaCallback;
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.ResultCallback2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

public final class ChatLockCallback implements StatusListener {
    public final ChatAdapter fragment;
    public final SupportGift gift;
    public final FBChatMessage message;

    public ChatLockCallback(ChatAdapter chatAdapter, SupportGift supportGift, FBChatMessage fBChatMessage) {
        this.fragment = chatAdapter;
        this.gift = supportGift;
        this.message = fBChatMessage;
    }

    /**
     * Logs the click and shows the progress dialog before any check, and hides it again when the
     * request is never sent.
     */
    @Override
    public final void onActive() {
        PayBoardIndicApplication.logFirebaseEvent("UNLOCK_MESSAGE_DIALOG_CLICKED");
        ChatAdapter chatAdapter = this.fragment;
        if (chatAdapter.progressDialog != null) {
            chatAdapter.progressDialog.show();
        }
        Context context = this.fragment.getContext();
        Long id = this.gift.getId();
        String messageKey = this.message.getMessageKey();
        String userId = this.message.getUserId();
        // Built before the checks below, but handed on only when the request is actually enqueued.
        AddaCallback addaCallback = new AddaCallback(4, this.fragment, this.message);
        if (id != null) {
            UserPrefs.getInstance().getClass();
            // Without a stored XMPP id or a network connection nothing is sent. The dialog opened
            // above is dismissed so it does not stay on screen.
            if (UserPrefs.getXmppId(context) == null || !AppUtils.isNetworkAvailable(context)) {
                if (chatAdapter.progressDialog != null) {
                    chatAdapter.progressDialog.dismiss();
                }
                return;
            }
            UnlockMessageRequestDto requestDto = new UnlockMessageRequestDto();
            requestDto.setGiftId(id);
            requestDto.setMessageId(messageKey);
            requestDto.setMessageUserXAuthId(userId);
            // Serialised as its declared class, so the JSON carries the gift id, message key and
            // message author id set just above.
            String json = new Gson().toJson(requestDto, UnlockMessageRequestDto.class);
            UserPrefs userPrefs = UserPrefs.getInstance();
            PayBoardIndicApplication payBoardIndicApplication = PayBoardIndicApplication.getInstance();
            userPrefs.getClass();
            AesKeysModel aesKeysModel = UserPrefs.getAesKeysModel(payBoardIndicApplication);
            // the request body is sent AES-encrypted with the stored keys
            String encrypted = AesDecryptor.encrypt(aesKeysModel.getAES_KEY(), aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(), json);
            EncModel encModel = new EncModel(encrypted);
            // enqueue returns at once, so onActive leaves the progress dialog showing; the result
            // is delivered to ResultCallback2 together with the AddaCallback.
            RetrofitProvider.getRetrofit(context).create(PayBoardApi.class).unlockMessageEnc(encModel).enqueue(new ResultCallback2(context, addaCallback));
        } else if (chatAdapter.progressDialog != null) {
            chatAdapter.progressDialog.dismiss();
        }
    }

    @Override
    public final void onInactive() {
    }
}
