/*
 * Handles the response to a wallet request, with the int mode choosing how. Mode 0 parses a
 * wallet-creation response, stores the public key and the Google key part in UserPrefs, and tells
 * the ResultCallback which CryptoWalletAction comes next; on a transport failure it shows a retry
 * dialog. Any other mode parses a UserWaletTranferActionDTO for the callback and sends error
 * bodies to AppUtils.handleErrorResponse, and it ignores transport failures.
 */
package org.jalnefen.inputmethod.payboard.utils;

import kotlin.text.StringsKt;

import android.content.Context;
import android.text.TextUtils;

import com.money91.R;
import com.elrevik.common.enums.CryptoWalletAction;
import com.elrevik.common.models.UserWaletTranferActionDTO;
import com.elrevik.common.models.wallet.M91CryptoWalletCreationResponseDTO;
import com.elrevik.common.utils.AppConstants;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import app.background.StringResolver;
import app.checks.CompositeHelper;
import callbacks.ResultCallback;
import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WalletActionCallback implements Callback {

    public final Context context;
    /**
     * May be null; each use is guarded, so a missing callback only drops the notification.
     */
    public final ResultCallback callback;

    /**
     * 0 selects wallet-creation handling; every other value takes the transfer-action path in both
     * methods.
     */
    public final int mode;

    public WalletActionCallback(Context context, ResultCallback callback, int mode) {
        this.mode = mode;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0:
                // When the activity is gone nothing runs, not even the callback, so the caller
                // hears neither success nor failure.
                if (AppUtils.isActivityAlive(context)) {
                    Object result = response.body();
                    try {
                        if (result != null) {
                            // Parse errors, body read errors and a null getData() all throw into
                            // the catch below, which reports onFailure.
                            M91CryptoWalletCreationResponseDTO apiResponse = new Gson().fromJson(((ResponseBody) result).string(), M91CryptoWalletCreationResponseDTO.class);
                            // Both the public key and the Google part must be non-empty before
                            // anything is stored; otherwise the callback gets onFailure.
                            if (apiResponse != null &&
                                    !TextUtils.isEmpty(apiResponse.getData().getAccountPublicKey()) &&
                                    !TextUtils.isEmpty(apiResponse.getData().getPartOneGoogle())) {

                                UserPrefs.getInstance().setPublicKey(context, apiResponse.getData().getAccountPublicKey());
                                UserPrefs.getInstance().setPrivateKeyGooglePart(context, apiResponse.getData().getPartOneGoogle());

                                // A V2 key is stored and leads to SHOW_GOOGLE_LOGIN; without one
                                // the stored V2 key is left unchanged and the callback gets
                                // OPEN_CREATE_WALLET_V2.
                                if (!TextUtils.isEmpty(apiResponse.getData().getAccountPublicKeyV2())) {
                                    UserPrefs.getInstance().setPublicKeyV2(context, apiResponse.getData().getAccountPublicKeyV2());
                                    if (callback != null) {
                                        callback.onSuccess(CryptoWalletAction.SHOW_GOOGLE_LOGIN);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onSuccess(CryptoWalletAction.OPEN_CREATE_WALLET_V2);
                                    }
                                }
                            } else {
                                if (callback != null) {
                                    callback.onFailure();
                                }
                            }
                        } else {
                            // A null body, as with an HTTP error, reports onFailure; this mode
                            // never examines the error body.
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                }
                return;
            default:
                // This path checks only for a non-null context, not whether the activity is still
                // alive.
                if (context != null) {
                    Object body = response.body();
                    if ((ResponseBody) body != null) {
                        try {
                            Gson gson = new Gson();
                            // Gson returns null for an empty body, so the callback can receive
                            // null through onSuccess.
                            UserWaletTranferActionDTO getWalletActionResponseDTO = gson.fromJson(((ResponseBody) body).string(), UserWaletTranferActionDTO.class);

                            if (callback != null) {
                                callback.onSuccess(getWalletActionResponseDTO);
                            }
                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }
                    } else {
                        // An error response is passed to AppUtils, and the callback is not told of
                        // it.
                        if (response.errorBody() != null) {
                            AppUtils.handleErrorResponse(context, response);
                        }
                    }
                }
                return;
        }
    }


    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.mode) {
            case 0:
                if (AppUtils.isActivityAlive(context)) {
                    // May be null; the check below then returns false, so a null message is passed
                    // on to the dialog unchanged.
                    String errorMessage = t.getMessage(); // Nullable String

                    String str = "";
                    // Only an exactly empty message is swapped for the server_error text; any
                    // other message is shown as received.
                    if (StringsKt.equals(errorMessage, "", false)) {
                        if (context == null) {
                            errorMessage = "";
                        } else {
                            Context applicationContext = context.getApplicationContext();
                            // Without a ScrollStateAware application, str stays empty and the
                            // dialog gets an empty message; the cast below also requires it to be
                            // PayBoardIndicApplication.
                            if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                                ScrollStateAware trackingApp = (ScrollStateAware) applicationContext;
                                int resId = R.string.server_error;

                                String resolvedString = StringResolver.resolveString(
                                        applicationContext,
                                        resId,
                                        ((PayBoardIndicApplication) trackingApp).languageStrings
                                );

                                // StringResolver looks the id up in the app's languageStrings;
                                // when it returns null, b_2.i is called with the same id.
                                if (resolvedString != null) {
                                    str = resolvedString;
                                } else {
                                    str = com.fasterxml.jackson.databind.node.b_2.i(context, resId, "context.resources.getString(resName)");
                                }
                            }
                            // Turns literal backslash-n sequences into real line breaks, e.g.
                            // "Server error\\nRetry" becomes two lines.
                            errorMessage = StringsKt.replace(str, "\\n", "\n", false);
                        }
                    }


                    // The dialog appears before the callback hears of the failure.
                    DialogUtils.showSweetRetryDialog(context, errorMessage,
                            AppConstants.ResultType.FAIL, new CompositeHelper(3));
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
                return;
            // Transport failures in other modes are ignored, and the callback is never told.
            default:
                return;
        }
    }


}
