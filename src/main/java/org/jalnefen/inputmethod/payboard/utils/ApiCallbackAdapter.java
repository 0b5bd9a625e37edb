/*
 * Bridges a Retrofit call that returns a raw ResponseBody to a ResultCallback, and the type field
 * chooses how a response is read. Type 0 reports a fixed status string or an error message, 1
 * hands over the body text, 2 hands over the whole Response, 3 parses the body as a KYC status,
 * and every other value parses it as a wallet income model. onResponse and onFailure switch on the
 * same type, so one value decides both the response path and the network-failure path. Types 1 to
 * 3 do nothing when callback is null, while type 0 and the default branch need a non-null
 * callback.
 */
package org.jalnefen.inputmethod.payboard.utils;

import callbacks.ResultCallback;

import com.google.gson.Gson;
import com.elrevik.common.models.UserWalletIncomeModel;
import com.elrevik.common.models.kyc.UserKycStatusResponse;


import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiCallbackAdapter implements Callback<ResponseBody> {
    public final ResultCallback callback;
    public final int type; // 3 = KYC status, any other unlisted value = wallet income

    public ApiCallbackAdapter(ResultCallback callback, int type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        switch (type) {
            // Only whether a body exists matters here: its contents are never read, and the
            // callback gets the literal "success".
            case 0 -> {
                if (response.body() != null) {
                    callback.onSuccess("success");
                } else if (response.errorBody() != null) {
                    String error = AppUtils.extractErrorFromResponse(PayBoardIndicApplication.getInstance(), response);
                    // Callbacks that implement ResultCallback3 receive the extracted error text,
                    // while plain ResultCallbacks get a bare onFailure.
                    if (callback instanceof callbacks.ResultCallback3) ((callbacks.ResultCallback3) callback).onFailure(error); else callback.onFailure();
                } else {
                    callback.onFailure();
                }
            }

            case 1 -> {
                if (callback != null) {
                    try {
                        Object body = response.body();
                        if (body != null) {
                            ResponseBody responseBody = (ResponseBody) body;
                            // string() reads the whole body once, and any read failure lands in
                            // the catch below and becomes onFailure.
                            callback.onSuccess(responseBody.string());
                        } else if (response.errorBody() != null) {
                            callback.onFailure();
                            // The callback hears about the failure before AppUtils handles the
                            // error response.
                            AppUtils.handleErrorResponse(PayBoardIndicApplication.getInstance(), response);
                        } else {
                            callback.onFailure();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure();
                    }
                }
            }

            case 2 -> {
                if (callback != null) {
                    // The Response is passed on unchanged whether it succeeded or not, so the
                    // receiver must check body and errorBody itself, as DialogResultCallback does.
                    callback.onSuccess(response);
                }
            }

            case 3 -> {
                if (callback != null) {
                    Object body = response.body();
                    try {
                        if (body != null) {
                            callback.onSuccess(new Gson().fromJson(((ResponseBody) body).string(), UserKycStatusResponse.class));
                        } else {
                            // When both body and errorBody are null, neither callback method runs.
                            if (response.errorBody() != null) {
                                callback.onFailure();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure();
                    }
                }
            }

            default -> {
                // The default branch never looks at errorBody: any missing body becomes onFailure.
                Object body = response.body();

                if (body != null) {
                    // success
                    try {
                        // Read, cast and JSON parse errors are all reported through onFailure.
                        callback.onSuccess(new Gson().fromJson(((ResponseBody) body).string(), UserWalletIncomeModel.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure();
                    }
                } else {
                    callback.onFailure();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        switch (type) {
            case 0 -> {
                // Network errors whose message contains "timeout" are reported as success with the
                // value "timeout". A null message is reported as failure.
                if (t.getMessage() != null && t.getMessage().contains("timeout")) {
                    callback.onSuccess("timeout");
                } else {
                    callback.onFailure();
                }
            }
            // Types 1 to 3 report every network failure the same way and skip a null callback.
            case 1 -> {
                if (callback != null) {
                    callback.onFailure();
                }
            }
            case 2 -> {
                if (callback != null) {
                    callback.onFailure();
                }
            }
            case 3 -> {
                if (callback != null) {
                    callback.onFailure();
                }
            }
            default -> {
                callback.onFailure();
            }
        }
    }
}
