/*
 * Handles the authentication response. It parses the body into AuthenticationResponseModel, saves
 * the pincode from the user setting into UserPrefs, and reports to the ResultCallback3. Success
 * gives onResult(null); anything else gives a generic "something went wrong" message.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;

import callbacks.ResultCallback3;
import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.AuthenticationResponseModel;
import com.elrevik.common.models.UserSetting;
import com.elrevik.common.utils.UserPrefs;

import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import app.background.StringResolver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import resources.ResourceUtils;

public final class AuthCallback implements Callback {
    public final Context context;
    public final ResultCallback3 callback;

    public AuthCallback(Context context, ResultCallback3 callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // With no callback the body is left unread and nothing is saved.
        if (callback == null) {
            return;
        }

        try {
            if(response.body() != null) {
                // string() consumes the body, so it is read once and parsed from the resulting
                // string.
                String responseString = ((ResponseBody) response.body()).string();
                AuthenticationResponseModel model = new Gson().fromJson(responseString, AuthenticationResponseModel.class);
                // The pincode is stored only when the user setting is present; the caller is told
                // of the success either way. A null data object throws and is reported as a failure
                // by the catch below.
                if(model.getData().getUserSetting() != null) {
                    UserSetting settings = model.getData().getUserSetting();
                    UserPrefs.getInstance().setPincode(PayBoardIndicApplication.getInstance(), settings.getPincode());
                }
                // The caller receives no payload; the parsed model is used only for the pincode.
                callback.onResult(null);
            } else {
                // Any response without a body, whatever its status, goes to handleErrorResponse
                // and then gets the generic failure.
                AppUtils.handleErrorResponse(context, response);
                callback.onFailure(ResourceUtils.getString(R.string.something_went_wrong, PayBoardIndicApplication.getInstance()));
            }

        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(ResourceUtils.getString(R.string.something_went_wrong, PayBoardIndicApplication.getInstance()));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (callback == null) {
            return;
        }

        // The throwable is not passed on; network failures give the same generic message as bad
        // responses.
        callback.onFailure(StringResolver.getString(R.string.something_went_wrong, PayBoardIndicApplication.getInstance()));
    }
}
