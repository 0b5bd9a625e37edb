/*
 * Retrofit callback that reads a token-generation reply and saves its refresh token and JWT into
 * UserPrefs against the application instance. It then tells the optional result callback. A
 * missing body, a thrown exception or a network failure each end in onFailure. onSuccess receives
 * the original response only after both tokens are stored.
 */
package org.jalnefen.inputmethod.payboard.utils;

import com.google.gson.Gson;
import com.elrevik.common.models.GenerateJWTResponseModel;
import com.elrevik.common.utils.UserPrefs;

import callbacks.ResultCallback3;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GenerateJwtCallback implements Callback {
    public final ResultCallback3 callback;

    public GenerateJwtCallback(ResultCallback3 jsResultCallback) {
        this.callback = jsResultCallback;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        ResultCallback3 resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onFailure();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ResultCallback3 resultCallback = this.callback;
        // The response later passed to onSuccess has already had its body consumed by string(), so
        // the receiver cannot read the body again.
        Object body = response.body();
        try {
            if (body != null) {
                GenerateJWTResponseModel generateJWTResponseModel = new Gson().fromJson(((ResponseBody) body).string(), GenerateJWTResponseModel.class);
                UserPrefs refreshPrefs = UserPrefs.getInstance();
                PayBoardIndicApplication refreshApp = PayBoardIndicApplication.getInstance();
                // If getData() is null, this throws before any token is saved, and the catch
                // reports failure. An exception after setRefreshToken would leave only the refresh
                // token updated.
                String refreshToken = generateJWTResponseModel.getData().getRefreshToken();
                // getClass() is called only so that it throws if getInstance() returned null; its
                // result is unused, and the static setter does the work.
                refreshPrefs.getClass();
                UserPrefs.setRefreshToken(refreshApp, refreshToken);
                UserPrefs jwtPrefs = UserPrefs.getInstance();
                PayBoardIndicApplication jwtApp = PayBoardIndicApplication.getInstance();
                String jwtToken = generateJWTResponseModel.getData().getJwtToken();
                jwtPrefs.getClass();
                UserPrefs.setJwtToken(jwtApp, jwtToken);
                if (resultCallback != null) {
                    resultCallback.onSuccess(response);
                    return;
                }
                return;
            }
            if (resultCallback != null) {
                resultCallback.onFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (resultCallback != null) {
                resultCallback.onFailure();
            }
        }
    }
}
