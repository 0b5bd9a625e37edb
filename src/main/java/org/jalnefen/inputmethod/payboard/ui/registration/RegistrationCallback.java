/*
 * Finishes registration once the update-user request returns. When the parsed body reports status
 * 200, it copies the returned profile into UserPrefs, logs a registration event, and opens the
 * dashboard while finishing the current activity. Any other status leaves the user on the city
 * screen with the overlay hidden. Error bodies go to the shared error handler, an empty response
 * shows a no-response toast, transport failures show a generic message, and nothing runs if the
 * fragment is detached.
 */
package org.jalnefen.inputmethod.payboard.ui.registration;

import okhttp3.ResponseBody;

import android.content.Intent;
import android.view.View;

import com.elrevik.common.models.AuthenticationResponseModel;
import com.elrevik.common.models.UserSetting;
import com.elrevik.common.utils.UserPrefs;

import java.io.IOException;


import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RegistrationCallback implements Callback<ResponseBody> {
    public final EnterCityFragment fragment;

    public RegistrationCallback(final EnterCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        // Views are touched only while the fragment is attached. A response that arrives after the
        // user has left the screen is dropped.
        if (fragment.getActivity() != null) {
            // Hidden first, so the overlay clears on every attached outcome.
            fragment.rlProgressBar.setVisibility(View.GONE);
            if (response != null && response.body() != null) {
                try {
                    AuthenticationResponseModel responseModel = new com.google.gson.Gson().fromJson(response.body().string(), AuthenticationResponseModel.class);
                    // Only the status field inside the parsed body decides success. Beyond having
                    // a body, the HTTP-level response is not consulted.
                    if (responseModel.getHttpStatus() == 200) {
                        // Phone and country code are written unconditionally. The remaining fields
                        // are written only when non-null, so stored values are kept for any field
                        // the server omits.
                        UserPrefs.getInstance().setMobileNumber(PayBoardIndicApplication.getInstance(), responseModel.getData().getPhone());
                        UserPrefs.getInstance().setCountryCode(PayBoardIndicApplication.getInstance(), responseModel.getData().getCountryCode());
                        if (responseModel.getData().getNickName() != null)
                            UserPrefs.getInstance().setNickName(PayBoardIndicApplication.getInstance(), responseModel.getData().getNickName());
                        if (responseModel.getData().getRandomNickname() != null)
                            UserPrefs.getInstance().setRandomNickName(PayBoardIndicApplication.getInstance(), responseModel.getData().getRandomNickname());
                        if (responseModel.getData().getProfileImageUrl() != null)
                            UserPrefs.getInstance().setProfilePicUrl(PayBoardIndicApplication.getInstance(), responseModel.getData().getProfileImageUrl());
                        if (responseModel.getData().getFirstName() != null)
                            UserPrefs.getInstance().setFirstName(PayBoardIndicApplication.getInstance(), responseModel.getData().getFirstName());
                        if (responseModel.getData().getLastName() != null)
                            UserPrefs.getInstance().setLastName(PayBoardIndicApplication.getInstance(), responseModel.getData().getLastName());
                        if (responseModel.getData().getGender() != null)
                            UserPrefs.getInstance().setGender(PayBoardIndicApplication.getInstance(), responseModel.getData().getGender());
                        // Only the occupation's name is stored, not the whole occupation object.
                        if (responseModel.getData().getOccupation() != null)
                            UserPrefs.getInstance().setOccupation(PayBoardIndicApplication.getInstance(), responseModel.getData().getOccupation().getName());
                        if (responseModel.getData().getCity() != null)
                            UserPrefs.getInstance().setCity(PayBoardIndicApplication.getInstance(), responseModel.getData().getCity());
                        if (responseModel.getData().getDateOfBirth() != null)
                            UserPrefs.getInstance().setDob(PayBoardIndicApplication.getInstance(), responseModel.getData().getDateOfBirth());
                        if (responseModel.getData().getUserSetting() != null) {
                            UserSetting userSetting = responseModel.getData().getUserSetting();
                            // Pincode is stored whenever a user setting exists, while language is
                            // written only if it is present.
                            UserPrefs.getInstance().setPincode(PayBoardIndicApplication.getInstance(), userSetting.getPincode());
                            if(userSetting.getLanguage()!=null)
                                UserPrefs.getInstance().setLanguage(PayBoardIndicApplication.getInstance(), userSetting.getLanguage());
                        }
                        PayBoardIndicApplication.getInstance().logFirebaseEvent("registration_completed");
                        // CLEAR_TOP with SINGLE_TOP reuses an existing dashboard in the task and
                        // removes the activities above it. Finishing the current activity also
                        // takes the registration screen off the back stack.
                        Intent intent = new Intent(fragment.getActivity(), DashBoardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        fragment.startActivity(intent);
                        fragment.getActivity().finish();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (response.errorBody() != null) {
                // Error bodies go to the shared handler, and a response with neither a body nor an
                // error body shows a no-response toast.
                AppUtils.handleErrorResponse(fragment.getActivity(), response);
            } else AppUtils.showNoResponseToast(fragment.getActivity());
        }
    }

    @Override
    public void onFailure(final Call<ResponseBody> call, final Throwable t) {
        // A transport failure hides the overlay and shows the generic message, again only while
        // the fragment is attached.
        if (fragment.getActivity() != null) {
            fragment.rlProgressBar.setVisibility(View.GONE);
            AppUtils.showSomethingWentWrong(fragment.getActivity());
        }
    }
}
