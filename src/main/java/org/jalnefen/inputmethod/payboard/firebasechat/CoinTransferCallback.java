/*
 * Handles the HTTP reply to a coin transfer made from a chat. A null body or a status other than
 * 200 ends the call quietly. Otherwise the body is parsed with Gson into a CoinTransferResponse,
 * and its transaction id is taken, or an empty string when it is absent. For a payment request
 * with an id, the request's node under the repository is read once, and a PaymentStatusListener is
 * given the COMPLETED status and the transaction id. For a direct transfer, a TransferCoinResponce
 * is filled from the stored request, recipient and coin details and posted to the chat through
 * ChatShareHelper.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import com.google.firebase.database.DatabaseReference;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.PaymentRequestStatus;
import com.elrevik.common.models.chat.model.TransferCoinResponce;
import com.elrevik.common.models.chat.model.TransferOtherCoinRequest;
import com.elrevik.common.models.withdraw_models.CoinResponseData;
import com.elrevik.common.models.withdraw_models.CoinTransferResponse;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CoinTransferCallback implements Callback<ResponseBody> {
    public final Context context;
    public final ConnectionData recipient;
    public final String about;
    public final String coinName;
    public final String coinImage;
    public final TransferOtherCoinRequest request;
    public final double coinAmount;
    public final String coinType;
    /**
     * Chooses the branch in onResponse: true updates an existing payment request, false sends a
     * new transfer message.
     */
    public final boolean isRequest;
    /**
     * Read only when isRequest is true. If it is null there, the response does nothing after
     * parsing.
     */
    public final String requestId;
    public final String receiverHashId;
    /**
     * Parent of the request node when isRequest is true, and passed on to the chat send otherwise.
     * When it is null, no status update is made.
     */
    public final DatabaseReference repository;
    public final ChatFragment.ChatType chatType;
    public final ConnectionData connection;
    public final long timestamp;

    public CoinTransferCallback(boolean isRequest, String requestId, String receiverHashId,
                                DatabaseReference repository, ChatFragment.ChatType chatType,
                                ConnectionData connection, long timestamp,
                                TransferOtherCoinRequest request,
                                Context context, double coinAmount, String coinType,
                                ConnectionData recipient, String about,
                                String coinName, String coinImage) {
        this.isRequest = isRequest;
        this.requestId = requestId;
        this.receiverHashId = receiverHashId;
        this.repository = repository;
        this.chatType = chatType;
        this.connection = connection;
        this.timestamp = timestamp;
        this.request = request;
        this.context = context;
        this.coinAmount = coinAmount;
        this.coinType = coinType;
        this.recipient = recipient;
        this.about = about;
        this.coinName = coinName;
        this.coinImage = coinImage;
    }

    @Override
    public final void onFailure(Call<ResponseBody> apiCall, Throwable th) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // Only the error is handed on; no chat message or request status is written when the call
        // fails.
        AppUtils.handleApiCallFailure(this.context, th);
    }

    @Override
    public final void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> apiResponse) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        Object body = apiResponse.body();
        if (body == null) {
            return;
        }
        try {
            // Any code other than 200, even another success code such as 201, is dropped without a
            // message.
            if (apiResponse.raw().code() != 200) {
                return;
            }
            // string() reads the whole body. Any parse or I/O exception lands in the catch below
            // and is only logged.
            Object objJ = new Gson().fromJson(((ResponseBody) body).string(), CoinTransferResponse.class);
            CoinTransferResponse coinTransferResponse = (CoinTransferResponse) objJ;
            // Stays empty when data or its transaction id is null, so the status update or chat
            // message still goes out, with an empty id.
            String transactionId = "";
            CoinResponseData data = coinTransferResponse.getData();
            if (data != null) {
                String id = data.getTransactionId();
                if (id != null) {
                    transactionId = id;
                }
            }
            // a paid request is marked completed; a direct transfer is posted to the chat
            if (this.isRequest) {
                if (this.requestId != null) {
                    DatabaseReference maxValue = this.repository;
                    PaymentRequestStatus status = PaymentRequestStatus.COMPLETED;
                    Intrinsics.checkNotNullParameter(status, "status");
                    if (maxValue != null) {
                        // Reads the child named by requestId once. The listener gets the
                        // repository, status, transaction id and request id for its update.
                        maxValue.child(this.requestId).addListenerForSingleValueEvent(new PaymentStatusListener(maxValue, status, transactionId, this.requestId));
                    }
                    return;
                }
                return;
            }
            ArrayList arrayList = UploadQueue.pendingMessages;
            TransferCoinResponce transferCoinResponce = new TransferCoinResponce();
            TransferOtherCoinRequest transferOtherCoinRequest = this.request;
            Context context = this.context;
            double d = this.coinAmount;
            ConnectionData connectionData = this.recipient;
            // The receiver's id comes from the stored request, and the sender's from
            // UserPrefs.getXmppId for this context.
            transferCoinResponce.setToXAuthId(transferOtherCoinRequest.getX_auth_id());
            UserPrefs.getInstance().getClass();
            transferCoinResponce.setFromXAuthId(UserPrefs.getXmppId(context));
            transferCoinResponce.setCoin(d);
            transferCoinResponce.setCoinType(this.coinType);
            // Phone number and profile image come from recipient. A null recipient throws here,
            // and the catch below only logs it, so no message is sent.
            transferCoinResponce.setToPhoneNumber(connectionData.getContactNo());
            transferCoinResponce.setAbout(this.about);
            transferCoinResponce.setToProfileImage(connectionData.getImage());
            transferCoinResponce.setCoinName(this.coinName);
            transferCoinResponce.setToCoinImage(this.coinImage);
            transferCoinResponce.setTransactionId(transactionId);
            // Sent with the same receiver, repository, chat type, connection and timestamp given
            // to this callback.
            ChatShareHelper.sendTransferCoinMessage(transferCoinResponce, this.receiverHashId, this.repository, this.chatType, this.connection, this.timestamp);
        } catch (Exception e) {
            Log.e("CoinTransferCallback", "Failed to process completed coin transfer", e);
        }
    }
}
