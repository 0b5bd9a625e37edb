/*
 * Handles the reply to the fragment's PIN requests in one of two modes fixed at construction: mode
 * 0 answers the request after which an OTP is expected, and any other mode answers the request
 * that checks the entered OTP. In mode 0 a success opens or reuses the OTP dialog, counts the
 * attempt, starts the countdown and registers the SMS retriever. In the other modes a success
 * closes the dialog and hands the fragment's earnings to WithdrawActivity.onMPinSet. Both
 * callbacks read and change the fragment's views and fields directly, and do nothing once the
 * fragment has no activity.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.withdraw_models.UpdatePasswordDto;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import resources.ResourceUtils;

public final class SetMPinCallback implements Callback<ResponseBody> {
    /**
     * 0 selects the OTP-request handling in both callbacks; every other value selects the
     * OTP-check handling.
     */
    public final int mode;
    /**
     * Held directly so the callback can reach the fragment's progress views, dialog, timer and
     * counters as fields.
     */
    public final SetMPinFragment fragment;

    public SetMPinCallback(SetMPinFragment setMPinFragment, int mode) {
        this.mode = mode;
        this.fragment = setMPinFragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> method, Throwable t) {
        // In mode 0 a failed call only hides the full progress layout; in other modes it also
        // hides the OTP spinner and closes the dialog.
        switch (mode) {
            case 0:
                if (fragment.getActivity() != null){
                    Toast.makeText(fragment.getActivity(), ResourceUtils.getString(R.string.something_went_wrong,fragment.getActivity()),
                            Toast.LENGTH_SHORT).show();
                    fragment.progressBarLayout.setVisibility(View.GONE);
                }

                break;
            default:
                if(fragment.getActivity() != null){
                    fragment.otpProgressBar.setVisibility(View.GONE);
                    // The dialog may never have been created, so it is dismissed only when
                    // present.
                    if(fragment.otpDialog != null){
                        fragment.otpDialog.dismiss();
                    }
                    Toast.makeText(fragment.activity, ResourceUtils.getString(R.string.something_went_wrong,fragment.activity),
                            Toast.LENGTH_SHORT).show();
                }
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> method, Response<ResponseBody> response) {
        switch (mode) {
            case 0:
                if (fragment.getActivity() != null) {
                    // Hidden before the body is read, so the progress layout is gone even if
                    // parsing throws below.
                    fragment.progressBarLayout.setVisibility(View.GONE);
                    if (response.body() != null) {
                        try {

                            // ResponseBody.string() consumes the stream and can be read only once,
                            // so the body is parsed in a single pass. The status checked next is
                            // the one inside the JSON, not the HTTP code.
                            UpdatePasswordDto updatePasswordDto = new Gson().fromJson(response.body().string(), UpdatePasswordDto.class);
                            if (updatePasswordDto.getHttpStatus() == 200) {
                                // The dialog is built only on the first success; later successes
                                // reuse it.
                                if (fragment.otpDialog == null) {
                                    SetMPinFragment.showOtpDialog(fragment);
                                }
                                // Incremented on every successful request, including the first.
                                fragment.resendAttempts++;
                                if (fragment.countDownTimer != null) {
                                    fragment.countDownTimer.start();
                                }
                                fragment.otpTimerView.setVisibility(View.VISIBLE);
                                fragment.resendCodeView.setVisibility(View.GONE);
                                fragment.getOtpOnCallView.setVisibility(View.GONE);
                                fragment.otpProgressBar.setVisibility(View.GONE);
                                SetMPinFragment.registerSmsRetriever(fragment);
                            } else {
                                AppUtils.handleErrorResponse(fragment.activity, response);
                            }
                        } catch (Exception e) {
                            // Read or parse failures are only logged; no toast is shown and the
                            // OTP views keep their earlier state.
                            e.printStackTrace();
                        }


                    } else if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(fragment.getActivity(), response);
                    } else {
                        AppUtils.showNoResponseToast(fragment.getActivity());
                    }
                }
                break;
            default:
                if(fragment.getActivity() != null){
                    fragment.otpProgressBar.setVisibility(View.GONE);
                    if (response.body() != null) {
                        // A body that comes with any code other than 200 changes nothing beyond
                        // hiding the spinner.
                        if (response.code() == 200) {
                            try {
                                JSONObject jObjError = new JSONObject(response.body().string());
                                // get throws when "data" is missing, and the catch below absorbs
                                // it. Only a JSON boolean true matches, since a string "true" is a
                                // String and does not equal Boolean.TRUE.
                                if (jObjError.get("data").equals(true)) {
                                    if (fragment.otpDialog != null) {
                                        fragment.otpDialog.dismiss();
                                    }

                                    if (fragment.getActivity() != null) {
                                        // The success toast appears only in forgot-password mode;
                                        // the host callback below runs in both cases.
                                        if (fragment.isForgotPasswordMode) {
                                            Toast.makeText(fragment.activity, ResourceUtils.getString(R.string.your_pwd_update_succ,fragment.activity),
                                                    Toast.LENGTH_SHORT).show();
                                        }

                                        // Only a WithdrawActivity host is told that the PIN is
                                        // set; any other host only sees the dialog close.
                                        if (fragment.getActivity() instanceof WithdrawActivity) {
                                            ((WithdrawActivity) fragment.getActivity())
                                                    .onMPinSet(fragment.totalEarnings);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } else if (response.errorBody() != null) {
                        // A 403 keeps the dialog open, clears the entered code and asks for a
                        // valid one; any other error code closes the dialog.
                        if (response.code() == 403) {
                            try {
                                fragment.otpInput.setText("");
                            } catch (Exception e) {
                                e.getMessage();
                            }
                            Toast.makeText(fragment.activity, ResourceUtils.getString(R.string.ent_valid_otp,fragment.activity),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // Shows the parsed error first and then a generic toast, so two
                            // messages can appear in a row.
                            AppUtils.handleErrorResponse(fragment.activity, response);
                            if (fragment.otpDialog != null) {
                                fragment.otpDialog.dismiss();
                            }
                            Toast.makeText(fragment.activity, ResourceUtils.getString(R.string.something_went_wrong,fragment.activity),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                }
        }

    }
}
