/*
 * Retrofit callback for the signup request. On a 200 response it parses the body into an
 * AuthenticationResponseModel, copies the user's profile, settings and tokens into UserPrefs and
 * the pay_board_user_data preferences, tells the application that user data was saved, then
 * reports success. A parsing or saving error sends a crash report carrying the request and raw
 * response, then reports failure. Error bodies and empty responses also report failure, each
 * message prefixed with "signup api: ". Both methods do nothing when no result callback was given.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import services.ServiceFactory;

import com.google.gson.Gson;
import com.selderix.privacy.PrivacyManager2;
import com.selderix.privacy.PrivacyUserData;
import com.money91.R;
import com.elrevik.common.models.AuthenticationResponseModel;
import com.elrevik.common.models.CityModel;
import com.elrevik.common.models.Language;
import com.elrevik.common.models.UserCrashDTO;
import com.elrevik.common.models.UserSetting;
import com.elrevik.common.models.VerifiedVia;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import resources.ResourceUtils;

import io.sentry.hints.h_2;

import callbacks.ResultCallback3;

import okhttp3.ResponseBody;

import session.AppSession;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.UUID;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class SignupResponseCallback implements Callback<ResponseBody> {
    /**
     * Hears at most one onSuccess or onFailure per call. A body returned with a code other than
     * 200 reaches neither. When this is null, both methods return at once.
     */
    public final ResultCallback3 callback;
    /**
     * Used for toasts and error handling; it holds the activity passed to the constructor.
     */
    public final Context activity;
    /**
     * source, requestData, userPhone and requestDataEnc play no part in handling the response.
     * They are only copied into the crash report sent when the response cannot be processed.
     */
    public final String source;
    public final String requestData;
    public final String userPhone;
    public final String requestDataEnc;
    /**
     * Only checked to decide whether the IS_NEW_USER flag is stored.
     */
    public final VerifiedVia verifiedVia;

    /**
     * The four strings are assigned in order to source, requestData, userPhone and requestDataEnc.
     */
    public SignupResponseCallback(ResultCallback3 resultCallback3, VerifiedVia verifiedVia, String str, String str2, String str3, String str4, FragmentActivity fragmentActivity) {
        this.callback = resultCallback3;
        this.verifiedVia = verifiedVia;
        this.source = str;
        this.requestData = str2;
        this.userPhone = str3;
        this.requestDataEnc = str4;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
        ResultCallback3 resultCallback3 = this.callback;
        if (resultCallback3 != null) {
            // Network or conversion failures show the generic error to the user, then pass the
            // throwable's message, prefixed, to the callback.
            AppUtils.showSomethingWentWrong(this.activity);
            resultCallback3.onFailure("signup api: " + th.getMessage());
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResultCallback3 resultCallback3 = this.callback;
        if (resultCallback3 == null) {
            return;
        }
        // Retrofit fills body() only for successful HTTP codes, so a null body paired with an
        // error body means the server rejected the request.
        ResponseBody responseBody = response.body();
        Context context = this.activity;
        if (responseBody != null) {
            // Declared outside the try so the crash report can include the raw text. It stays null
            // if reading the body itself fails.
            String json = null;
            try {
                // The body can be read only once, so this text is what both Gson and the crash
                // report use.
                json = responseBody.string();
                AuthenticationResponseModel model = new Gson()
                        .fromJson(json, AuthenticationResponseModel.class);
                // Any other successful code with a body falls through without calling the
                // callback.
                if (response.code() == 200) {
                    UserPrefs userPrefs = UserPrefs.getInstance();
                    PayBoardIndicApplication application = PayBoardIndicApplication.getInstance();
                    String phone = model.getData().getPhone();
                    userPrefs.getClass();
                    // Each value below is passed to its setter unchecked unless a null test guards
                    // it. A missing data object throws and lands in the crash branch.
                    UserPrefs.setMobileNumber(application, phone);
                    userPrefs = UserPrefs.getInstance();
                    application = PayBoardIndicApplication.getInstance();
                    String countryCode = model.getData().getCountryCode();
                    userPrefs.getClass();
                    UserPrefs.setCountryCode(application, countryCode);
                    userPrefs = UserPrefs.getInstance();
                    application = PayBoardIndicApplication.getInstance();
                    String nickName = model.getData().getNickName();
                    userPrefs.getClass();
                    UserPrefs.setNickName(application, nickName);
                    userPrefs = UserPrefs.getInstance();
                    application = PayBoardIndicApplication.getInstance();
                    boolean otpVerified = model.getData().isOTPVerified();
                    userPrefs.getClass();
                    // The OTP flag is written directly to the pay_board_user_data preferences
                    // rather than through a UserPrefs setter, and apply queues the disk write.
                    SharedPreferences.Editor editor = application.getSharedPreferences("pay_board_user_data", 0).edit();
                    editor.putBoolean("IS_OTP_VERIFIED", otpVerified);
                    editor.apply();
                    // The XMPP id is left untouched when the response omits it, so an earlier
                    // stored id survives.
                    if (model.getData().getXmppUserId() != null) {
                        userPrefs = UserPrefs.getInstance();
                        application = PayBoardIndicApplication.getInstance();
                        String xmppUserId = model.getData().getXmppUserId();
                        userPrefs.getClass();
                        UserPrefs.setXmppId(application, xmppUserId);
                    }
                    if (model.getData().getRandomNickname() != null) {
                        userPrefs = UserPrefs.getInstance();
                        application = PayBoardIndicApplication.getInstance();
                        boolean randomNickname = model.getData().getRandomNickname();
                        userPrefs.getClass();
                        UserPrefs.setRandomNickName(application, randomNickname);
                    } else {
                        userPrefs = UserPrefs.getInstance();
                        application = PayBoardIndicApplication.getInstance();
                        userPrefs.getClass();
                        UserPrefs.setRandomNickName(application, true);
                    }
                    userPrefs = UserPrefs.getInstance();
                    application = PayBoardIndicApplication.getInstance();
                    String profileImageUrl = model.getData().getProfileImageUrl();
                    userPrefs.getClass();
                    UserPrefs.setProfilePicUrl(application, profileImageUrl);
                    userPrefs = UserPrefs.getInstance();
                    application = PayBoardIndicApplication.getInstance();
                    String firstName = model.getData().getFirstName();
                    userPrefs.getClass();
                    UserPrefs.setFirstName(application, firstName);
                    userPrefs = UserPrefs.getInstance();
                    application = PayBoardIndicApplication.getInstance();
                    String lastName = model.getData().getLastName();
                    userPrefs.getClass();
                    UserPrefs.setLastName(application, lastName);
                    userPrefs = UserPrefs.getInstance();
                    application = PayBoardIndicApplication.getInstance();
                    String gender = model.getData().getGender();
                    userPrefs.getClass();
                    UserPrefs.setGender(application, gender);
                    if (model.getData().getOccupation() != null) {
                        userPrefs = UserPrefs.getInstance();
                        application = PayBoardIndicApplication.getInstance();
                        String occupationName = model.getData().getOccupation().getName();
                        userPrefs.getClass();
                        UserPrefs.setOccupation(application, occupationName);
                    } else {
                        userPrefs = UserPrefs.getInstance();
                        application = PayBoardIndicApplication.getInstance();
                        userPrefs.getClass();
                        UserPrefs.setOccupation(application, null);
                    }
                    userPrefs = UserPrefs.getInstance();
                    application = PayBoardIndicApplication.getInstance();
                    CityModel city = model.getData().getCity();
                    userPrefs.getClass();
                    // The whole CityModel is handed to UserPrefs, null included.
                    UserPrefs.setCity(application, city);
                    userPrefs = UserPrefs.getInstance();
                    application = PayBoardIndicApplication.getInstance();
                    String dateOfBirth = model.getData().getDateOfBirth();
                    userPrefs.getClass();
                    UserPrefs.setDob(application, dateOfBirth);
                    userPrefs = UserPrefs.getInstance();
                    application = PayBoardIndicApplication.getInstance();
                    String referralCode = model.getData().getReferralCode();
                    userPrefs.getClass();
                    UserPrefs.setReferralCode(application, referralCode);
                    userPrefs = UserPrefs.getInstance();
                    application = PayBoardIndicApplication.getInstance();
                    String referrerCode = model.getData().getReferrerCode();
                    userPrefs.getClass();
                    UserPrefs.setReferrerCode(application, referrerCode);
                    if (model.getData().getUserSetting() != null) {
                        UserSetting userSetting = model.getData().getUserSetting();
                        userPrefs = UserPrefs.getInstance();
                        application = PayBoardIndicApplication.getInstance();
                        String pincode = userSetting.getPincode();
                        userPrefs.getClass();
                        UserPrefs.setPincode(application, pincode);
                        // Language is kept as is when the settings omit it, while pincode is
                        // always written in this branch.
                        if (userSetting.getLanguage() != null) {
                            userPrefs = UserPrefs.getInstance();
                            application = PayBoardIndicApplication.getInstance();
                            Language language = userSetting.getLanguage();
                            userPrefs.getClass();
                            UserPrefs.setLanguage(application, language);
                        }
                    } else {
                        userPrefs = UserPrefs.getInstance();
                        application = PayBoardIndicApplication.getInstance();
                        userPrefs.getClass();
                        UserPrefs.setPincode(application, null);
                    }
                    // The user id is stored under USER_ID and also copied into the privacy
                    // manager's user data when both exist, so that module sees the same id.
                    if (model.getData().getId() != null) {
                        userPrefs = UserPrefs.getInstance();
                        application = PayBoardIndicApplication.getInstance();
                        String id = model.getData().getId();
                        userPrefs.getClass();
                        editor = application.getSharedPreferences("pay_board_user_data", 0).edit();
                        editor.putString("USER_ID", id);
                        editor.apply();
                        // Hand the user id over to the ads privacy module as well
                        PrivacyManager2 privacyManager = AppSession.privacyManager;
                        if (privacyManager != null) {
                            PrivacyUserData userData = privacyManager.pvtUserData;
                            if (userData != null && id != null) {
                                userData.userId = id;
                            }
                        }
                    }
                    // The settings object is tested again here because this block is separate from
                    // the pincode block. Its ads mode is stored under the APPEND_MODE key.
                    if (model.getData().getUserSetting() != null) {
                        userPrefs = UserPrefs.getInstance();
                        application = PayBoardIndicApplication.getInstance();
                        int adsMode = model.getData().getUserSetting().getAdsMode();
                        userPrefs.getClass();
                        editor = application.getSharedPreferences("pay_board_user_data", 0).edit();
                        editor.putInt("APPEND_MODE", adsMode);
                        editor.apply();
                    }
                    // Auth, JWT and refresh tokens are each replaced only when the response
                    // carries them.
                    if (model.getData().getAuthToken() != null) {
                        userPrefs = UserPrefs.getInstance();
                        application = PayBoardIndicApplication.getInstance();
                        String authToken = model.getData().getAuthToken();
                        userPrefs.getClass();
                        UserPrefs.setAuthToken(application, authToken);
                    }
                    if (model.getData().getJwtToken() != null) {
                        userPrefs = UserPrefs.getInstance();
                        application = PayBoardIndicApplication.getInstance();
                        String jwtToken = model.getData().getJwtToken();
                        userPrefs.getClass();
                        UserPrefs.setJwtToken(application, jwtToken);
                    }
                    if (model.getData().getRefreshToken() != null) {
                        userPrefs = UserPrefs.getInstance();
                        application = PayBoardIndicApplication.getInstance();
                        String refreshToken = model.getData().getRefreshToken();
                        userPrefs.getClass();
                        UserPrefs.setRefreshToken(application, refreshToken);
                    }
                    // The Integer OTP length is unboxed only after the null test, then saved as
                    // LAST_SAVE_OTP_LENGTH.
                    if (model.getData().getOtplength() != null) {
                        userPrefs = UserPrefs.getInstance();
                        application = PayBoardIndicApplication.getInstance();
                        int otpLength = model.getData().getOtplength();
                        userPrefs.getClass();
                        editor = application.getSharedPreferences("pay_board_user_data", 0).edit();
                        editor.putInt("LAST_SAVE_OTP_LENGTH", otpLength);
                        editor.apply();
                    }
                    // This inner try keeps a failure in reading the new-user flag from skipping
                    // the save notification and success callback below.
                    try {
                        // Only responses verified through TRUE_CALLER store IS_NEW_USER; other
                        // verifications leave the key as it was.
                        if (this.verifiedVia == VerifiedVia.TRUE_CALLER) {
                            userPrefs = UserPrefs.getInstance();
                            application = PayBoardIndicApplication.getInstance();
                            boolean newUser = model.getData().isNewUser();
                            userPrefs.getClass();
                            editor = application.getSharedPreferences("pay_board_user_data", 0).edit();
                            editor.putBoolean("IS_NEW_USER", newUser);
                            editor.apply();
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    // Runs after every write above has been queued, so listeners reading
                    // SharedPreferences see the new values in memory before the callback hears of
                    // success.
                    PayBoardIndicApplication.getInstance().onUserDataSaved();
                    // The raw Response is passed on, but its body has already been consumed.
                    resultCallback3.onSuccess(response);
                }
            } catch (Exception e) {
                // Any exception while reading, parsing or saving lands here, even after some
                // preferences were already written.
                e.printStackTrace();
                UserCrashDTO userCrashDTO = new UserCrashDTO();
                // A random UUID and the current time in milliseconds identify the report.
                userCrashDTO.setId(UUID.randomUUID().toString());
                userCrashDTO.setEventFiredTime(System.currentTimeMillis());
                userCrashDTO.setSource(this.source);
                userCrashDTO.setRequestData(this.requestData);
                userCrashDTO.setUserPhone(this.userPhone);
                userCrashDTO.setRequestDataENC(this.requestDataEnc);
                userCrashDTO.setResponseData(json);
                // The report is queued asynchronously, so the failure callback and toast below do
                // not wait for it.
                ServiceFactory.createService(PayBoardApi.class)
                        .logUserCrash("https://api.example/PROD", userCrashDTO)
                        .enqueue(new h_2(20));
                resultCallback3.onFailure("signup api: " + e.getMessage());
                Toast.makeText(context, ResourceUtils.getString(R.string.something_went_wrong, context), Toast.LENGTH_SHORT).show();
            }
        } else if (response.errorBody() != null) {
            // The callback receives the message extracted by getErrorMsg, and handleErrorResponse
            // runs before it.
            String errorMessage = AppUtils.getErrorMsg(context, response);
            AppUtils.handleErrorResponse(context, response);
            resultCallback3.onFailure("signup api: " + errorMessage);
        } else {
            // With neither a body nor an error body, the user sees a no-response toast and the
            // callback gets a fixed message.
            AppUtils.showNoResponseToast(context);
            resultCallback3.onFailure("signup api: body and error body both are null");
        }
    }
}
