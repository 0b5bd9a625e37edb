/*
 * Retrofit callback for the profile-update request. A response body is parsed with Gson into an
 * AuthenticationResponseModel. When its httpStatus is 200, the returned user details are copied
 * into UserPrefs and an analytics event is logged. The user is then sent to the dashboard or a
 * deep link, a broadcast asks groups to refresh, and the activity is closed. Both onResponse and
 * onFailure first clear the fragment's updateInProgress flag, so a new update can start even if
 * the fragment is gone.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.money91.R;
import com.elrevik.common.models.AuthenticationResponseModel;
import com.elrevik.common.models.UserSetting;
import com.elrevik.common.utils.UserPrefs;

import resources.ResourceUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditProfileUpdateCallback implements Callback<ResponseBody> {
    public final EditProfileFragment fragment;
    public final String savedMessage;

    public EditProfileUpdateCallback(EditProfileFragment editProfileFragment, String str) {
        this.fragment = editProfileFragment;
        this.savedMessage = str;
    }

    @Override
    public void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> apiResponse) {
        fragment.updateInProgress = false;
        // A detached fragment has no views or activity to update, so nothing more happens; the
        // flag above has already been cleared.
        if (fragment.getActivity() == null) return;

        fragment.rlProgressBar.setVisibility(View.GONE);

        if (apiResponse != null && apiResponse.body() != null) {
            try {
                // string() reads and consumes the whole body. Malformed JSON raises
                // JsonParseException, which lands in the catch below.
                AuthenticationResponseModel authenticationResponseModel = new Gson().fromJson((apiResponse.body()).string(), AuthenticationResponseModel.class);

                // A parsed body with any status other than 200 only hides the progress bar:
                // nothing is stored, shown or closed.
                if (authenticationResponseModel.getHttpStatus() == 200) {
                    // A non-empty message passed in at construction is handed to joinReferralGroup
                    // before the profile data is stored.
                    if (!TextUtils.isEmpty(savedMessage)) {
                        AppUtils.joinReferralGroup(savedMessage);
                    }

                    // store updated user details
                    UserPrefs.getInstance().setMobileNumber(PayBoardIndicApplication.getInstance(),
                            authenticationResponseModel.getData().getPhone());
                    // Phone and country code are written even when null. Every other field below
                    // is written only when present, so missing fields keep their stored values.
                    UserPrefs.getInstance().setCountryCode(PayBoardIndicApplication.getInstance(),
                            authenticationResponseModel.getData().getCountryCode());

                    if (authenticationResponseModel.getData().getNickName() != null) {
                        UserPrefs.getInstance().setNickName(PayBoardIndicApplication.getInstance(),
                                authenticationResponseModel.getData().getNickName());
                    }

                    if (authenticationResponseModel.getData().getRandomNickname() != null) {
                        UserPrefs.getInstance().setRandomNickName(PayBoardIndicApplication.getInstance(),
                                authenticationResponseModel.getData().getRandomNickname());
                    }

                    if (authenticationResponseModel.getData().getProfileImageUrl() != null) {
                        UserPrefs.getInstance().setProfilePicUrl(PayBoardIndicApplication.getInstance(),
                                authenticationResponseModel.getData().getProfileImageUrl());
                    }

                    if (authenticationResponseModel.getData().getFirstName() != null) {
                        UserPrefs.getInstance().setFirstName(PayBoardIndicApplication.getInstance(),
                                authenticationResponseModel.getData().getFirstName());
                    }

                    if (authenticationResponseModel.getData().getLastName() != null) {
                        UserPrefs.getInstance().setLastName(PayBoardIndicApplication.getInstance(),
                                authenticationResponseModel.getData().getLastName());
                    }

                    if (authenticationResponseModel.getData().getGender() != null) {
                        UserPrefs.getInstance().setGender(PayBoardIndicApplication.getInstance(),
                                authenticationResponseModel.getData().getGender());
                    }

                    if (authenticationResponseModel.getData().getOccupation() != null) {
                        // Only the occupation's name is stored, not the whole object.
                        UserPrefs.getInstance().setOccupation(PayBoardIndicApplication.getInstance(),
                                authenticationResponseModel.getData().getOccupation().getName());
                    }

                    if (authenticationResponseModel.getData().getCity() != null) {
                        UserPrefs.getInstance().setCity(PayBoardIndicApplication.getInstance(),
                                authenticationResponseModel.getData().getCity());
                    }

                    if (authenticationResponseModel.getData().getDateOfBirth() != null) {
                        UserPrefs.getInstance().setDob(PayBoardIndicApplication.getInstance(),
                                authenticationResponseModel.getData().getDateOfBirth());
                    }

                    if (authenticationResponseModel.getData().getUserSetting() != null) {
                        UserSetting userSetting = authenticationResponseModel.getData().getUserSetting();
                        // Pincode is written whenever a user setting exists, even if it is null;
                        // language is written only when non-null.
                        UserPrefs.getInstance().setPincode(PayBoardIndicApplication.getInstance(),
                                userSetting.getPincode());

                        if (userSetting.getLanguage() != null) {
                            UserPrefs.getInstance().setLanguage(PayBoardIndicApplication.getInstance(), userSetting.getLanguage());
                        }
                    }

                    PayBoardIndicApplication.getInstance().logFirebaseEvent("edit_profile");

                    // A city-input flow always goes to the dashboard. Otherwise a deep link is
                    // opened only if the fragment holds one. Both cases then broadcast and finish.
                    if (fragment.isForCityInput) {
                        Intent intent = new Intent(fragment.getActivity(), DashBoardActivity.class);
                        fragment.startActivity(intent);
                    } else {
                        if (fragment.deepLinkModel != null) {
                            AppUtils.openDeepLink(fragment.deepLinkModel, fragment.getActivity(), false, null);
                        }
                    }

                    // refresh groups
                    fragment.getActivity().sendBroadcast(new Intent("groups_refresh"));
                    // Closing the activity after starting the next screen leaves the edit screen
                    // off the back stack.
                    fragment.getActivity().finish();
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();

                // The exception's own message is shown if it has one; otherwise the generic
                // something-went-wrong string is shown.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.getActivity(), ResourceUtils.getString(R.string.something_went_wrong, fragment.getActivity()), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Reached when there is no success body: an error body goes to handleErrorResponse,
            // otherwise a no-response toast is shown.
            if (apiResponse.errorBody() != null) {
                AppUtils.handleErrorResponse(fragment.getActivity(), apiResponse);
            } else {
                AppUtils.showNoResponseToast(fragment.getActivity());
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        fragment.updateInProgress = false;

        // The progress bar is hidden and the generic error is shown only while the fragment is
        // still attached.
        if (fragment.getActivity() != null) {
            fragment.rlProgressBar.setVisibility(View.GONE);
            AppUtils.showSomethingWentWrong(fragment.getActivity());
        }
    }
}
