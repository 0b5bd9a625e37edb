/*
 * Retrofit callback for user-data requests whose handling is picked by an integer mode. Mode 0
 * parses a profile reply and copies its fields into UserPrefs before calling onSuccess. Mode 1
 * reads a plain number from the body and stores it, with the current time, in a shared preferences
 * file. Any other mode only checks that a body exists. Modes other than 0 pass error bodies to
 * AppUtils.handleErrorResponse, and only mode 0 reports network failures to the callback.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.elrevik.common.models.CityModel;
import com.elrevik.common.models.Language;
import com.elrevik.common.models.UserProfileResponseModel;
import com.elrevik.common.models.UserSetting;
import com.elrevik.common.utils.UserPrefs;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.ProfileCallback;
import app.receiver.ResultCallback2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserDataCallback implements Callback {
    /**
     * Optional listener. Every branch checks it for null before use, and it is notified at most
     * once per reply.
     */
    public final ResultCallback2 callback;
    public final Context context;
    public final int mode;

    /**
     * General constructor. In onResponse, mode 0 stores the profile, mode 1 stores the time-spent
     * value, and any other value only acknowledges a body.
     */
    public UserDataCallback(int mode, Context context, ResultCallback2 callback) {
        this.mode = mode;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Shortcut for the profile case. It always uses mode 0, with the ProfileCallback serving as
     * the ResultCallback2.
     */
    public UserDataCallback(Context context, ProfileCallback profileCallback) {
        this.mode = 0;
        this.callback = profileCallback;
        this.context = context;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Only mode 0 forwards a network failure. In the other modes the caller hears nothing, and
        // the Kotlin checks throw only when call or t is null.
        int i = this.mode;
        switch (i) {
            case 0:
                if (this.callback != null) {
                    this.callback.onFailure();
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        UserSetting userSetting;
        int i = this.mode;
        ResultCallback2 callback = this.callback;
        // context may be null. Modes other than 0 test it, and mode 0 uses it only for the
        // referrer and XMPP setters.
        Context context = this.context;
        switch (i) {
            case 0:
                // A null callback or null body falls to the else branch, which reports failure only
                // when a callback is set.
                if (callback != null && response.body() != null) {
                    try {
                        // keeps the IOException handler valid for the compiler
                        if (false) {
                            throw (IOException) null;
                        }
                        // Only IOException from string() is caught below. A malformed body makes
                        // Gson throw an unchecked exception that leaves onResponse without
                        // notifying the callback.
                        UserProfileResponseModel userProfileResponseModel = new Gson()
                                .fromJson(((ResponseBody) response.body()).string(), UserProfileResponseModel.class);
                        // When the reply has no profile object, nothing is saved and neither
                        // onSuccess nor onFailure is called.
                        if (userProfileResponseModel.getUserProfile() != null) {
                            if (userProfileResponseModel.getUserProfile().getReferralCode() != null) {
                                UserPrefs prefs = UserPrefs.getInstance();
                                PayBoardIndicApplication app = PayBoardIndicApplication.getInstance();
                                String referralCode = userProfileResponseModel.getUserProfile().getReferralCode();
                                // getClass() only forces a null check on the UserPrefs singleton
                                // before the static setter, and its result is unused. The same
                                // pattern repeats before every setter below.
                                prefs.getClass();
                                // The referral code is saved only when present, so this code
                                // leaves the stored value alone when the server omits it.
                                UserPrefs.setReferralCode(app, referralCode);
                            }
                            // Referrer code, phone and country code are passed to their setters
                            // even when null, unlike the guarded fields around them.
                            UserPrefs referrerPrefs = UserPrefs.getInstance();
                            String referrerCode = userProfileResponseModel.getUserProfile().getReferrerCode();
                            referrerPrefs.getClass();
                            // This setter and setXmppId use the callback's context; the other
                            // setters use the application instance.
                            UserPrefs.setReferrerCode(context, referrerCode);
                            UserPrefs phonePrefs = UserPrefs.getInstance();
                            PayBoardIndicApplication phoneApp = PayBoardIndicApplication.getInstance();
                            String phone = userProfileResponseModel.getUserProfile().getPhone();
                            phonePrefs.getClass();
                            UserPrefs.setMobileNumber(phoneApp, phone);
                            UserPrefs countryPrefs = UserPrefs.getInstance();
                            PayBoardIndicApplication countryApp = PayBoardIndicApplication.getInstance();
                            String countryCode = userProfileResponseModel.getUserProfile().getCountryCode();
                            countryPrefs.getClass();
                            UserPrefs.setCountryCode(countryApp, countryCode);
                            // Each guarded field from here down is written only when the reply
                            // carries it.
                            if (userProfileResponseModel.getUserProfile().getNickName() != null) {
                                UserPrefs prefs = UserPrefs.getInstance();
                                PayBoardIndicApplication app = PayBoardIndicApplication.getInstance();
                                String nickName = userProfileResponseModel.getUserProfile().getNickName();
                                prefs.getClass();
                                UserPrefs.setNickName(app, nickName);
                            }
                            if (userProfileResponseModel.getUserProfile().getRandomNickname() != null) {
                                UserPrefs prefs = UserPrefs.getInstance();
                                PayBoardIndicApplication app = PayBoardIndicApplication.getInstance();
                                // The null check above is what keeps this unboxing of the Boolean
                                // from throwing.
                                boolean booleanValue = userProfileResponseModel.getUserProfile().getRandomNickname();
                                prefs.getClass();
                                UserPrefs.setRandomNickName(app, booleanValue);
                            }
                            if (userProfileResponseModel.getUserProfile().getProfileImageUrl() != null) {
                                UserPrefs prefs = UserPrefs.getInstance();
                                PayBoardIndicApplication app = PayBoardIndicApplication.getInstance();
                                String profileImageUrl = userProfileResponseModel.getUserProfile().getProfileImageUrl();
                                prefs.getClass();
                                UserPrefs.setProfilePicUrl(app, profileImageUrl);
                            }
                            if (userProfileResponseModel.getUserProfile().getFirstName() != null) {
                                UserPrefs prefs = UserPrefs.getInstance();
                                PayBoardIndicApplication app = PayBoardIndicApplication.getInstance();
                                String firstName = userProfileResponseModel.getUserProfile().getFirstName();
                                prefs.getClass();
                                UserPrefs.setFirstName(app, firstName);
                            }
                            if (userProfileResponseModel.getUserProfile().getLastName() != null) {
                                UserPrefs prefs = UserPrefs.getInstance();
                                PayBoardIndicApplication app = PayBoardIndicApplication.getInstance();
                                String lastName = userProfileResponseModel.getUserProfile().getLastName();
                                prefs.getClass();
                                UserPrefs.setLastName(app, lastName);
                            }
                            if (userProfileResponseModel.getUserProfile().getGender() != null) {
                                UserPrefs prefs = UserPrefs.getInstance();
                                PayBoardIndicApplication app = PayBoardIndicApplication.getInstance();
                                String gender = userProfileResponseModel.getUserProfile().getGender();
                                prefs.getClass();
                                UserPrefs.setGender(app, gender);
                            }
                            if (userProfileResponseModel.getUserProfile().getOccupation() != null) {
                                UserPrefs prefs = UserPrefs.getInstance();
                                PayBoardIndicApplication app = PayBoardIndicApplication.getInstance();
                                // Only the occupation's name is stored, not the whole object. A
                                // null name is still passed on.
                                String name = userProfileResponseModel.getUserProfile().getOccupation().getName();
                                prefs.getClass();
                                UserPrefs.setOccupation(app, name);
                            }
                            if (userProfileResponseModel.getUserProfile().getCity() != null) {
                                UserPrefs prefs = UserPrefs.getInstance();
                                PayBoardIndicApplication app = PayBoardIndicApplication.getInstance();
                                CityModel city = userProfileResponseModel.getUserProfile().getCity();
                                prefs.getClass();
                                UserPrefs.setCity(app, city);
                            }
                            if (userProfileResponseModel.getUserProfile().getXmppUserId() != null) {
                                UserPrefs prefs = UserPrefs.getInstance();
                                String xmppUserId = userProfileResponseModel.getUserProfile().getXmppUserId();
                                prefs.getClass();
                                UserPrefs.setXmppId(context, xmppUserId);
                            }
                            if (userProfileResponseModel.getUserProfile().getDateOfBirth() != null) {
                                UserPrefs prefs = UserPrefs.getInstance();
                                PayBoardIndicApplication app = PayBoardIndicApplication.getInstance();
                                String dateOfBirth = userProfileResponseModel.getUserProfile().getDateOfBirth();
                                prefs.getClass();
                                UserPrefs.setDob(app, dateOfBirth);
                            }
                            // The getter is called twice; the second result is kept in
                            // userSetting, and both must be non-null to enter. Pincode is then
                            // stored even if null, and language only when present.
                            if (!(userProfileResponseModel.getUserProfile().getUserSetting() == null || (userSetting = userProfileResponseModel.getUserProfile().getUserSetting()) == null)) {
                                UserPrefs prefs = UserPrefs.getInstance();
                                PayBoardIndicApplication app = PayBoardIndicApplication.getInstance();
                                String pincode = userSetting.getPincode();
                                prefs.getClass();
                                UserPrefs.setPincode(app, pincode);
                                if (userSetting.getLanguage() != null) {
                                    UserPrefs languagePrefs = UserPrefs.getInstance();
                                    PayBoardIndicApplication languageApp = PayBoardIndicApplication.getInstance();
                                    Language language = userSetting.getLanguage();
                                    languagePrefs.getClass();
                                    UserPrefs.setLanguage(languageApp, language);
                                }
                            }
                            // Runs only after every field above is written, so a listener reading
                            // UserPrefs sees the new profile.
                            callback.onSuccess();
                        }
                    } catch (IOException e) {
                        // A failed body read is only logged, and the callback gets no call in this
                        // case.
                        e.printStackTrace();
                    }
                } else if (callback != null) {
                    callback.onFailure();
                }
                return;
            case 1:
                // From here on, the Kotlin checks throw if call or response is null. Mode 0 has no
                // such check and dereferences response directly.
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // A null context skips the whole branch, including error handling and the
                // callback.
                if (context != null) {
                    ResponseBody body = (ResponseBody) response.body();
                    if (body != null) {
                        UserPrefs.getInstance().getClass();
                        Long timeSpent;
                        try {
                            // The body must be a bare decimal long; for example, a body of 5400 is
                            // stored as 5400L. A read failure returns silently, while a
                            // non-numeric body throws NumberFormatException out of the method.
                            timeSpent = Long.valueOf(Long.parseLong(body.string()));
                        } catch (java.io.IOException e) {
                            return;
                        }
                        // Mode 0 is Context.MODE_PRIVATE. Each value gets its own editor and
                        // apply(), which updates memory at once and disk in the background, so the
                        // two writes are not atomic together.
                        SharedPreferences.Editor edit = context.getSharedPreferences("pay_board_user_data", 0).edit();
                        edit.putLong("TIME_SPENT_BY_USER", timeSpent.longValue());
                        edit.apply();
                        UserPrefs.getInstance().getClass();
                        // The sync time is taken after the count is applied, so it marks when this
                        // reply was stored on the device.
                        Long syncedAt = Long.valueOf(System.currentTimeMillis());
                        SharedPreferences.Editor syncEdit = context.getSharedPreferences("pay_board_user_data", 0).edit();
                        syncEdit.putLong("TIME_SPENT_SYNCED", syncedAt.longValue());
                        syncEdit.apply();
                        if (callback != null) {
                            callback.onSuccess();
                            return;
                        }
                        return;
                    } else if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(context, response);
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (context != null) {
                    if (((ResponseBody) response.body()) != null) {
                        if (callback != null) {
                            // In the default mode any non-null body counts as success, whatever it
                            // contains; the body is never read here.
                            callback.onSuccess();
                            return;
                        }
                        return;
                    } else if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(context, response);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
