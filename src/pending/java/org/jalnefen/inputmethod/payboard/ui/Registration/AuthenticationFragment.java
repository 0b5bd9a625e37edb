/*
 * Collects a country and phone number, confirms them with the user, makes sure RECEIVE_SMS is held
 * and sends the authenticate request. On a success status it stores the returned profile in
 * LocalDB, then asks the host activity for the dashboard or the OTP screen. The country list is
 * fetched when the view is created and preselected from the SIM's country. regionList and
 * currentRegion are shared by the click handler, validation, the request builder and both network
 * callbacks. The host must be an AuthenticationActivity, because goToNextFragment casts to it.
 */
package org.jalnefen.inputmethod.payboard.ui.Registration;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolix.base.models.AuthenticationModel;
import com.garrolix.base.models.AuthenticationResponseModel;
import com.garrolix.base.models.Region;
import com.garrolix.base.models.UserSettings;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.money91.R;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import org.jalnefen.inputmethod.payboard.ui.BaseFragment;
import org.jalnefen.inputmethod.payboard.ui.TermsConditionsWebViewActivity;
import org.jalnefen.inputmethod.payboard.utils.AppDialogs;
import org.jalnefen.inputmethod.payboard.utils.AppFonts;
import org.jalnefen.inputmethod.payboard.utils.AppPermissions;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationFragment extends BaseFragment {
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.edit_country)
    TextView editCountry;
    @BindView(R.id.txt_terms_conditions)
    TextView tvTermsConditions;
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.edit_mobile)
    EditText editMobile;


    /**
     * Null until the country-list call succeeds; the country tap uses this to decide whether to
     * fetch again or show the picker.
     */
    List<Region> regionList;
    /**
     * Set either by matching the SIM country in setCountryName or by the user's choice in the
     * region dialog, and read for the phone code when sending.
     */
    Region currentRegion;

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_authentication;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvAppName.setTypeface(AppFonts.getInstance().getAlbaBoldFont(getActivity()));
        rlProgressBar.setVisibility(View.GONE);
        // Passing false fills the list and preselects a country without opening the picker.
        apiGetCountryList(false);
        editMobile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done on the keyboard runs the same path as tapping Next, including
                // validation and the confirmation dialog.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btnNext.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.btn_next, R.id.edit_country, R.id.txt_terms_conditions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (validate()) {
                    String countryCode = String.valueOf(currentRegion.getPhoneCode());
                    String mobileNumber = String.valueOf(editMobile.getText().toString());
                    // The format string receives the country code first and the number second.
                    String message = String.format(getString(R.string.otp_send_confirmation_msg), countryCode, mobileNumber);
                    AppDialogs.getInstance().optConfirmation(getActivity(), message, new AppDialogs.AlertDialogClickListener() {
                        @Override
                        public void onPositiveBtnClick() {
                            if (getActivity() != null) {
                                // If RECEIVE_SMS is already granted, the request goes out at once.
                                // Otherwise the permission is requested, and the call resumes when
                                // the host activity forwards the result to
                                // onRequestPermissionsResult.
                                if (AppPermissions.hasPermission(getActivity(), Manifest.permission.RECEIVE_SMS))
                                    authenticateApiCall();
                                else
                                    AppPermissions.askForPermission(getActivity(), Manifest.permission.RECEIVE_SMS);
                            }
                        }

                        @Override
                        public void onNegativeBtnClick() {

                        }
                    });
                }
                break;

            case R.id.edit_country:
                // With no list yet, the fetch is made with showRegionDialog true. On success it
                // calls performClick on this view, which comes back into this case with regionList
                // set and opens the picker.
                if (regionList == null) {
                    apiGetCountryList(true);
                } else {
                    AppDialogs.getInstance().showRegionLangDialog(getActivity(), regionList, new AppDialogs.UpdatedListener() {
                        @Override
                        public void onUpdated(Region region) {
                            currentRegion = region;
                            setCountryInFields();
                        }
                    });
                }
                break;

            case R.id.txt_terms_conditions:
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    Intent intent = new Intent(getActivity(), TermsConditionsWebViewActivity.class);
                    startActivity(intent);
                } else
                    AppDialogs.getInstance().displayNoInternetDialog(getActivity());
                break;
        }
    }

    private boolean validate() {
        // Fails only when the field text is empty and no region is chosen at the same time; a
        // non-empty country field alone lets this check pass.
        if (editCountry.getText().toString().length() <= 0 && currentRegion==null) {
            Toast.makeText(getActivity(), getResources().getString(R.string.select_country_msg), Toast.LENGTH_SHORT).show();
            return false;
        }
        // Length only: "1234567" passes and "123456" fails. There is no upper limit or digit check
        // here.
        if (editMobile.getText().toString().length() < 7) {
            Toast.makeText(getActivity(), getResources().getString(R.string.invalid_phone_number), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The checks run in order, and the first failure shows its toast and stops, so at most one
        // message appears per tap.
        if (!cbAgree.isChecked()) {
            Toast.makeText(getActivity(), getString(R.string.please_accept_t_n_c), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Goes on to the authenticate call whatever grantResults holds; the request itself does
        // not read SMS.
        authenticateApiCall();
    }

    final void goToNextFragment() {
        rlProgressBar.setVisibility(View.GONE);

        // Reads the flag LocalDB already held; the response handler does not write it. The casts
        // throw ClassCastException if the fragment is hosted elsewhere.
        if (LocalDB.getInstance().getIsOtpVerified(getActivity())) {
            ((AuthenticationActivity) getActivity()).openDashBoardActivity();
        } else {
            ((AuthenticationActivity) getActivity()).openVerifyOTPFrag();
        }
    }

    /**
     * Requires currentRegion to be set, because its phone code is read unconditionally once the
     * network check passes.
     */
    final void authenticateApiCall() {

        if (AppUtils.isNetworkAvailable(getActivity())) {

            String mobileNum = editMobile.getText().toString();
            String countryCode = currentRegion.getPhoneCode();

            //Close the keypad
            AppUtils.hideKeyboard(getActivity());

            // Shown until a response or failure arrives; every callback path that runs while
            // attached hides it again.
            rlProgressBar.setVisibility(View.VISIBLE);

            AuthenticationModel authenticationModel = new AuthenticationModel();
            authenticationModel.setCountryCode(countryCode);
            authenticationModel.setPhone(mobileNum);
            authenticationModel.setDeviceId(AppUtils.getDeviceId(getActivity()));
            authenticationModel.setDeviceType("Android");
            authenticationModel.setAppName("garrolix");

            UserSettings userSettings = new UserSettings();
            userSettings.setLanguage(LocalDB.getInstance().getLanguage(getActivity()));
            userSettings.setNotificationEnabled(true);
            authenticationModel.setUserSettings(userSettings);

            // The notification id is sent only when Firebase already has a token; otherwise the
            // field is left unset.
            if (FirebaseInstanceId.getInstance().getToken() != null) {
                authenticationModel.setNotificationId(FirebaseInstanceId.getInstance().getToken());
            }

            ApiClient.getClient(getActivity()).create(ApiService.class).authenticate(authenticationModel).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Callbacks can arrive after the fragment is detached. With no activity, the
                    // whole response is ignored, including storage and navigation.
                    if (getActivity() != null) {
                        // Logged for any response that arrives while attached, before success is
                        // checked.
                        logEvent();
                        rlProgressBar.setVisibility(View.GONE);

                        if (response != null && response.body() != null) {
                            try {
                                // string() consumes the body, so it can be read only once. A read
                                // failure is caught below, where the progress bar is already
                                // hidden and no message is shown.
                                String responseBody = response.body().string();

                                AuthenticationResponseModel authenticationResponseModel = new Gson().fromJson(responseBody, AuthenticationResponseModel.class);
                                // Success is taken from the status field in the JSON, not the HTTP
                                // code; any other value leaves the user on this screen with an
                                // error message.
                                if (authenticationResponseModel.getHttpStatus() == 200) {

                                    // These four fields are saved without null checks, while the
                                    // optional ones below are saved only when present. The
                                    // application instance is used as the context, so the writes
                                    // don't depend on this fragment's activity.
                                    LocalDB.getInstance().saveMobileNumber(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getPhone());
                                    LocalDB.getInstance().saveCountryCode(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getCountryCode());
                                    LocalDB.getInstance().saveAuthToken(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getAuthToken());
                                    LocalDB.getInstance().saveXmppAuthId(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getXmppUserId());

                                    if (authenticationResponseModel.getData().getNickName() != null) {
                                        LocalDB.getInstance().saveNickName(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getNickName());
                                    }

                                    if (authenticationResponseModel.getData().getRandomNickname() != null) {
                                        LocalDB.getInstance().setIsRandomNickName(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getRandomNickname());
                                    }

                                    if (authenticationResponseModel.getData().getProfileImageUrl() != null) {
                                        LocalDB.getInstance().saveProfilePicUrl(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getProfileImageUrl());
                                    }

                                    if (authenticationResponseModel.getData().getFirstName() != null) {
                                        LocalDB.getInstance().saveFirstName(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getFirstName());
                                    }

                                    if (authenticationResponseModel.getData().getLastName() != null) {
                                        LocalDB.getInstance().saveLastName(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getLastName());
                                    }

                                    if (authenticationResponseModel.getData().getGender() != null) {
                                        LocalDB.getInstance().saveGender(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getGender());
                                    }

                                    if (authenticationResponseModel.getData().getOccupation() != null) {
                                        // Only the occupation's name is stored, not the whole
                                        // object.
                                        LocalDB.getInstance().saveOccupation(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getOccupation().getName());
                                    }

                                    if (authenticationResponseModel.getData().getCity() != null) {
                                        LocalDB.getInstance().saveCity(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getCity());
                                    }

                                    if (authenticationResponseModel.getData().getDateOfBirth() != null) {
                                        LocalDB.getInstance().saveDOB(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getDateOfBirth());
                                    }

                                    if (authenticationResponseModel.getData().getReferralCode() != null) {
                                        LocalDB.getInstance().saveReferralCode(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getReferralCode());
                                    }

                                    if (authenticationResponseModel.getData().getReferrerCode() != null) {
                                        LocalDB.getInstance().saveReferrerCode(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getReferrerCode());
                                    }

                                    // The language is saved only when both the settings object and
                                    // its language exist.
                                    if (authenticationResponseModel.getData().getUserSetting() != null && authenticationResponseModel.getData().getUserSetting().getLanguage() != null) {
                                        LocalDB.getInstance().saveLanguage(PayBoardIndicApplication.getInstance(), authenticationResponseModel.getData().getUserSetting().getLanguage());
                                    }
                                    if (authenticationResponseModel.getData().getId() != null) {
                                        LocalDB.getInstance().saveUserId(PayBoardIndicApplication.getInstance(),authenticationResponseModel.getData().getId());
                                    }
                                    // Unlike the fields above, the ads mode is saved whenever
                                    // settings exist, whatever its own value.
                                    if (authenticationResponseModel.getData().getUserSetting()!=null){
                                        LocalDB.getInstance().saveAppendMode(PayBoardIndicApplication.getInstance(),authenticationResponseModel.getData().getUserSetting().getAdsMode());

                                    }




                                    // Navigation runs only after all writes above, so the next
                                    // screen can read the stored values.
                                    goToNextFragment();
                                } else {
                                    AppUtils.handleResponseBodyNull(getActivity());
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if (response.errorBody() != null) {
                            AppUtils.handleErrorBody(getActivity(), response);
                        } else {
                            AppUtils.handleResponseBodyNull(getActivity());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (getActivity() != null) {
                        rlProgressBar.setVisibility(View.GONE);
                        AppUtils.handleApiCallFailure(getActivity(), t);
                    }
                }
            });

        } else {
            AppDialogs.getInstance().displayNoInternetDialog(getActivity());
        }
    }

    final void logEvent() {
        PayBoardIndicApplication.getInstance();
        // logEvents is called statically with a fixed event name.
        PayBoardIndicApplication.logEvents("phone_number_entered");
    }

    final void setCountryName() {
        // getSimCountryIso returns a two-letter code such as "ke", which becomes "KE" here. With
        // no SIM it can be empty, and then no region matches.
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(getActivity().TELEPHONY_SERVICE);
        String countryCodeValue = tm.getSimCountryIso().toUpperCase();
        if (regionList != null) {
            // The first region whose country code equals the SIM code, ignoring case, wins. If
            // none matches, currentRegion keeps its previous value, which may be null.
            for (Region region : regionList) {
                if (region.getCountryCode().equalsIgnoreCase(countryCodeValue)) {
                    currentRegion = region;
                    break;
                }
            }
        }

        // Called even with no match, so the field shows any region already chosen and stays blank
        // otherwise.
        setCountryInFields();
    }

    final void setCountryInFields() {
        // Shows the country name followed by the code in brackets, e.g. country "Kenya" and code
        // "254" give "Kenya(254)"; if no region is set, the text is left as it is.
        if (currentRegion != null)
            editCountry.setText(currentRegion.getCountry() + "(" + currentRegion.getPhoneCode() + ")");
    }


    /**
     * showRegionDialog is true only for the retry from a country tap, so the initial load never
     * opens the picker by itself.
     */
    private void apiGetCountryList(final boolean showRegionDialog) {
        if (AppUtils.isNetworkAvailable(getActivity())) {

            rlProgressBar.setVisibility(View.VISIBLE);

            ApiClient.getClient(getActivity()).create(ApiService.class).getCountriesList().enqueue(new Callback<List<Region>>() {
                @Override
                public void onResponse(Call<List<Region>> call, Response<List<Region>> response) {
                    if (getActivity() != null) {

                        rlProgressBar.setVisibility(View.GONE);

                        if (response != null) {
                            if (response.body() != null) {
                                regionList = response.body();

                                // Preselection runs before the optional picker, so the dialog
                                // opens with the SIM-matched region already shown in the field.
                                setCountryName();

                                if (showRegionDialog) {
                                    editCountry.performClick();
                                }

                            } else if (response.errorBody() == null) {
                                AppUtils.handleResponseBodyNull(getActivity());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<Region>> call, Throwable t) {
                    if (getActivity() != null) {
                        // The list stays null after a failure, so the next country tap tries the
                        // fetch again.
                        rlProgressBar.setVisibility(View.GONE);
                        AppUtils.handleApiCallFailure(getActivity(), t);
                    }
                }
            });
        } else {
            AppDialogs.getInstance().displayNoInternetDialog(getActivity());
        }
    }
}
