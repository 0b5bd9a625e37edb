/*
 * Settles a reward transfer after the server replies: on success it either marks a pending chat
 * payment request as completed or posts a transfer message into the chat. The constructor captures
 * every value the handler needs, because the Retrofit call delivers only the response. onResponse
 * parses the transaction id, then branches on isRequest, and error replies and network failures go
 * to AppUtils.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import com.google.firebase.database.DatabaseReference;

import kotlin.text.StringsKt;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.LocalCoinTransferResponse;
import com.elrevik.common.models.chat.model.PaymentRequestStatus;
import com.elrevik.common.models.chat.model.TransferCoinResponce;
import com.elrevik.common.models.chat.model.TransferM91RewardRequest;

import java.util.ArrayList;

import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;
import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class M91RewardTransferCallback implements Callback<ResponseBody> {

    /**
     * When true, the transfer pays an existing payment request named by requestId instead of
     * sending a new transfer message.
     */
    public final boolean isRequest;
    public final String requestId;
    public final String chatId;
    /**
     * Parent node for payment request entries, also passed to the chat sender; the constructor
     * takes it from the argument named channelType.
     */
    public final DatabaseReference presenter;
    public final ChatFragment.ChatType chatType;
    public final ConnectionData connection;
    public final long groupId;
    public final Context context;
    public final TransferM91RewardRequest request;
    public final double coin;
    public final String coinType;
    public final ConnectionData recipient;
    public final String about;

    /**
     * Values are stored without checks; request and recipient are read only on the non-request
     * success path, so they may be null when isRequest is true.
     */
    public M91RewardTransferCallback(boolean isRequest, String requestId, String chatId, DatabaseReference channelType, ChatFragment.ChatType chatType, ConnectionData connectionData, long groupId, Context context, TransferM91RewardRequest transferM91RewardRequest, double coin, String coinType, ConnectionData recipient, String about) {
        this.isRequest = isRequest;
        this.requestId = requestId;
        this.chatId = chatId;
        this.presenter = channelType;
        this.chatType = chatType;
        this.connection = connectionData;
        this.groupId = groupId;
        this.context = context;
        this.request = transferM91RewardRequest;
        this.coin = coin;
        this.coinType = coinType;
        this.recipient = recipient;
        this.about = about;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Context context = this.context;
        ResponseBody body = response.body();
        try {
            // Only an exact 200 with a body counts as success; every other code, 201 included,
            // takes the error branch.
            if (body != null && response.code() == 200) {
                // string() consumes the body stream, so it is read once; unparseable JSON throws
                // and is caught below.
                String data = new Gson().fromJson(body.string(), LocalCoinTransferResponse.class).getData();
                String coinName = "";
                // A missing id becomes an empty string, so the listener and the message always get
                // a non-null transaction id.
                if (data == null) {
                    data = "";
                }
                if (isRequest) {
                    if (requestId != null) {
                        DatabaseReference presenter2 = presenter;
                        PaymentRequestStatus status = PaymentRequestStatus.COMPLETED;
                        String paymentId = requestId;
                        // Without a database reference the request is left unchanged, and no chat
                        // message is sent on this path.
                        if (presenter2 != null) presenter2.child(paymentId)
                                .addListenerForSingleValueEvent(new PaymentStatusListener(presenter2, status, data, paymentId));
                    }
                } else {
                    ArrayList pendingMessages = UploadQueue.pendingMessages;
                    TransferCoinResponce responce = new TransferCoinResponce();
                    TransferM91RewardRequest request2 = request;
                    double d = coin;
                    String transferType = coinType;
                    ConnectionData selectedContact = recipient;
                    String message = about;
                    responce.setToXAuthId(request2.getToXAuthId());
                    UserPrefs.getInstance();
                    responce.setFromXAuthId(UserPrefs.getXmppId(context));
                    responce.setCoin(d);
                    responce.setCoinType(transferType);
                    responce.setToPhoneNumber(selectedContact.getContactNo());
                    responce.setAbout(message);
                    responce.setToProfileImage(selectedContact.getImage());
                    Context applicationContext = context.getApplicationContext();
                    // Prefers the override text keyed by the resource entry name of R.string.mcoin
                    // and falls back to the bundled string; for any other application type the
                    // name stays empty.
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        coinName = ((PayBoardIndicApplication) applicationContext).languageStrings
                                .get(applicationContext.getResources().getResourceEntryName(R.string.mcoin));
                        if (coinName == null) {
                            coinName = context.getResources().getString(R.string.mcoin);
                        }
                    }
                    // Turns the two-character sequence backslash-n, as stored in language strings,
                    // into a real line break.
                    responce.setCoinName(StringsKt.replace(coinName, "\\n", "\n", false));
                    responce.setTransactionId(data);
                    ChatShareHelper.sendTransferCoinMessage(responce, chatId, presenter, chatType, connection, groupId);
                }
            } else {
                // Retrofit gives no errorBody for successful codes, so a non-200 success, or a 200
                // without a body, returns here silently.
                if (response.errorBody() == null) {
                    return;
                }
                AppUtils.handleErrorResponse(context, response);
            }
        } catch (Exception e) {
            // Read, parse and null-field failures are logged here instead of propagating out of
            // the callback.
            Log.e("M91RewardTransferCallback", "Failed to process reward transfer response", e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Reached when no HTTP response arrived, for example on a network error.
        AppUtils.handleApiCallFailure(context, t);
    }
}
