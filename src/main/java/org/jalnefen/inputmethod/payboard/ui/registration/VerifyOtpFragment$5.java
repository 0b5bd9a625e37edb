/*
 * Handles the reply to the code verification request. The body is parsed as JSON and counts as
 * success only when its "message" field equals "success" ignoring case. On success it stores the
 * verified flag, logs the event and moves to the dashboard. Error bodies and network failures hide
 * the overlay and are reported through AppUtils.
 */
package org.jalnefen.inputmethod.payboard.ui.registration;

import android.view.View;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VerifyOtpFragment$5 implements Callback<ResponseBody> {
  final VerifyOtpFragment fragment;
  
  VerifyOtpFragment$5(VerifyOtpFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    if (this.fragment.getActivity() != null) {
      this.fragment.rlProgressBar.setVisibility(View.GONE);
      if ((response != null) && (response.body() != null)) {
        try {
          // Malformed JSON raises JSONException, which is only logged, so the user stays on this
          // screen.
          JSONObject jsonObject = new JSONObject(response.body().string());
          // For example {"message":"SUCCESS"} passes, while {"message":"failed"} or a body without
          // the field leaves the user here with no message.
          if ((jsonObject.has("message")) && (jsonObject.getString("message").equalsIgnoreCase("success"))) {
            LocalDB.getInstance().setIsOtpVerified(PayBoardIndicApplication.getInstance(), true);
            this.fragment.logEvent();
            this.fragment.goToNextFragment();
          }
          return;
        } catch (IOException e) {
          e.printStackTrace();
          return;
        } catch (JSONException e) {
          e.printStackTrace();
          return;
        }
      }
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
