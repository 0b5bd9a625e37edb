/*
 * Handles the reply to the resend-code request sent by apiResendOtp. On a 200 status it stores the
 * returned phone, country code, auth token and XMPP user id in LocalDB, plus the language when the
 * reply has one, so later screens read the new values. Error bodies, empty replies and network
 * failures go to AppUtils helpers. Every path first hides the progress overlay that the request
 * showed.
 */
package org.jalnefen.inputmethod.payboard.ui.registration;

import android.view.View;

import com.elrevik.common.models.AuthenticationResponseModel;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VerifyOtpFragment$4 implements Callback<ResponseBody> {
  final VerifyOtpFragment fragment;
  
  VerifyOtpFragment$4(VerifyOtpFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    // All work is skipped once the fragment has no activity, because both the overlay and the
    // error helpers need it.
    if (this.fragment.getActivity() != null) {
      this.fragment.rlProgressBar.setVisibility(View.GONE);
      if ((response != null) && (response.body() != null)) {
        try {
          // The body is read once as a string and parsed with Gson; a read failure lands in the
          // IOException branch and is only logged.
          AuthenticationResponseModel authData = new Gson().fromJson(response.body().string(), AuthenticationResponseModel.class);
          // With any other status nothing is saved and no message is shown.
          if (authData.getHttpStatus() == 200L) {
            LocalDB.getInstance().saveMobileNumber(PayBoardIndicApplication.getInstance(), authData.getData().getPhone());
            LocalDB.getInstance().saveCountryCode(PayBoardIndicApplication.getInstance(), authData.getData().getCountryCode());
            LocalDB.getInstance().saveAuthToken(PayBoardIndicApplication.getInstance(), authData.getData().getAuthToken());
            LocalDB.getInstance().saveXmppAuthId(PayBoardIndicApplication.getInstance(), authData.getData().getXmppUserId());
            // Language is saved only when both the user setting and its language exist, so a reply
            // without them keeps the language already stored.
            if ((authData.getData().getUserSetting() != null) && (authData.getData().getUserSetting().getLanguage() != null)) {
              LocalDB.getInstance().saveLanguage(PayBoardIndicApplication.getInstance(), authData.getData().getUserSetting().getLanguage());
            }
          }
          return;
        } catch (IOException e) {
          e.printStackTrace();
          return;
        }
      }
      // Reached when there is no success body: an error body goes to handleErrorBody, and
      // otherwise a generic empty-body message is shown.
      if (response.errorBody() != null) {
        AppUtils.handleErrorBody(this.fragment.getActivity(), response);
        return;
      }
      AppUtils.handleResponseBodyNull(this.fragment.getActivity());
    }
  }
  
  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    if (this.fragment.getActivity() != null) {
      this.fragment.rlProgressBar.setVisibility(View.GONE);
      AppUtils.handleApiCallFailure(this.fragment.getActivity(), t);
    }
  }
}
