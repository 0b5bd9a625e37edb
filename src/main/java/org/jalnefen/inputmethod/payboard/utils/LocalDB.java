package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.Language;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * The local store of the signed-in user: auth token, mobile number, country code, OTP-verified
 * flag, xmpp auth id, language and the sign-in settings. It keeps its values in the same
 * "pay_board_user_data" preferences (and AppDB key-value store) that UserPrefs uses, under the
 * same keys, so a value saved through either class is read back by the other.
 */
public class LocalDB extends com.elrevik.common.utils.LocalDB {

    private static final String PREFS_NAME = "pay_board_user_data";

    private static LocalDB instance;

    public static LocalDB getInstance() {
        if (instance == null) {
            instance = new LocalDB();
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // ---- sign-in state ----

    public void saveAuthToken(PayBoardIndicApplication context, String authToken) {
        UserPrefs.setAuthToken(context, authToken);
    }

    /** Null when no token was saved. */
    public String getAuthToken(Context context) {
        return UserPrefs.getAuthToken(context);
    }

    public void saveMobileNumber(PayBoardIndicApplication context, String mobileNumber) {
        UserPrefs.setMobileNumber(context, mobileNumber);
    }

    /** Null when no number was saved. */
    public String getMobileNumber(Context context) {
        return UserPrefs.getMobileNumber(context);
    }

    public void saveCountryCode(PayBoardIndicApplication context, String countryCode) {
        UserPrefs.setCountryCode(context, countryCode);
    }

    public String getCountryCode(Context context) {
        return prefs(context).getString("COUNTRY_CODE", null);
    }

    public void saveXmppAuthId(PayBoardIndicApplication context, String xmppAuthId) {
        UserPrefs.setXmppId(context, xmppAuthId);
    }

    /** The YouTube player key (Base64), as the server's settings stored it; null when none is stored. */
    public String getYoutubeApiKey(Context context) {
        return prefs(context).getString("YOUTUBE_API_KEY", null);
    }

    public String getXmppAuthId(Context context) {
        return UserPrefs.getXmppId(context);
    }

    public com.elrevik.common.models.CityModel getCity(Context context) {
        return UserPrefs.getCity(context);
    }

    public String getUserName(Context context) {
        return UserPrefs.getUserName(context);
    }

    public com.elrevik.common.models.CityModel getCityModel(Context context) {
        return getCity(context);
    }

    /** The stored city, or null when none is stored. */
    public com.elrevik.common.models.CityModel getSavedCity(Context context) {
        return getCity(context);
    }

    /** The name of the stored city, or null when none is stored. */
    public String getSavedCityName(Context context) {
        com.elrevik.common.models.CityModel city = getCity(context);
        return city == null ? null : city.getName();
    }

    /** "latitude,longitude" of the latest stored location, or null when none is stored. */
    public String getLocation(Context context) {
        String latitude = UserPrefs.getLatestLatitude(context);
        String longitude = UserPrefs.getLatestLongitude(context);
        return latitude == null || longitude == null ? null : latitude + "," + longitude;
    }

    public String getFirstName(Context context) {
        return UserPrefs.getFirstName(context);
    }

    public String getLastName(Context context) {
        return UserPrefs.getLastName(context);
    }

    public void setIsOtpVerified(Context context, boolean otpVerified) {
        prefs(context).edit().putBoolean("IS_OTP_VERIFIED", otpVerified).apply();
    }

    /** False until an OTP has been verified. */
    public boolean getIsOtpVerified(Context context) {
        return prefs(context).getBoolean("IS_OTP_VERIFIED", false);
    }

    /** Whether the sign-in reply marked this user as new; false when it was never saved. */
    public boolean getUserData(Context context) {
        return prefs(context).getBoolean("IS_NEW_USER", false);
    }

    public void setIsNewUser(Context context, boolean newUser) {
        prefs(context).edit().putBoolean("IS_NEW_USER", newUser).apply();
    }

    /** The OTP length of the last sign-in request; 4 until the server sent one. */
    public int getOtpLength(Context context) {
        return prefs(context).getInt("LAST_SAVE_OTP_LENGTH", 4);
    }

    /** A refer code counts as applied once the server returned the user's referrer code. */
    public boolean isReferCodeApplied(Context context) {
        return !TextUtils.isEmpty(prefs(context).getString("REFERRER_CODE", null));
    }

    /** The Truecaller layout variant (0 to 3) of the sign-in screen; 0 when none is stored. */
    public int getTrueCallerExperiment(Context context) {
        return prefs(context).getInt("TRUE_CALLER_EXPERIMENT", 0);
    }

    public boolean isGuestLoginEnabled(Context context) {
        return Boolean.TRUE.equals(AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao()
                .getBooleanValueFor("IS_GUEST_LOGIN_ENABLED"));
    }

    public void setLoginPromptEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("LOGIN_PROMPT_ENABLED", enabled).apply();
    }

    // ---- language ----

    public Language getLanguage(Context context) {
        return UserPrefs.getLanguage(context);
    }

    public String getReferralCode(Context context) {
        return UserPrefs.getReferralCode(context);
    }

    public void saveLanguage(Context context, Language language) {
        UserPrefs.setLanguage(context, language);
    }

    // ---- wallet prompts ----

    public boolean getIsFirstWithdrawDone(Context context) {
        return prefs(context).getBoolean("FIRST_WITHDRAW_DONE", false);
    }

    public boolean getIsRatingDone(Context context) {
        return prefs(context).getBoolean("RATING_DONE", false);
    }

    public void saveIsRatingDone(Context context, boolean ratingDone) {
        prefs(context).edit().putBoolean("RATING_DONE", ratingDone).apply();
    }

    /**
     * Clears the session values of the preferences file (UserPrefs keeps the wallet, mCash and
     * AES keys); values kept in AppDB, such as the language, stay.
     */
    public void clearSharePreference(Context context) {
        UserPrefs.clearSessionData(context);
    }

    // ---- keyboard settings (the keyboard's quick-settings panel) ----

    /** Whether a key shows its popup when pressed; on unless switched off. */
    public boolean getKeyboardKeyPopUp(Context context) {
        return prefs(context).getBoolean("KEYBOARD_KEY_POPUP", true);
    }

    public void setKeyboardKeyPopUp(Context context, boolean on) {
        prefs(context).edit().putBoolean("KEYBOARD_KEY_POPUP", on).apply();
    }

    /** Whether a key press vibrates; off unless switched on. */
    public boolean getKeyboardVibration(Context context) {
        return prefs(context).getBoolean("KEYBOARD_KEY_VIBRATION", false);
    }

    public void setKeyboardKeyVibration(Context context, boolean on) {
        prefs(context).edit().putBoolean("KEYBOARD_KEY_VIBRATION", on).apply();
    }

    /** Whether a key press sounds; off unless switched on. */
    public boolean getKeyboardKeySound(Context context) {
        return prefs(context).getBoolean("KEYBOARD_KEY_SOUND", false);
    }

    public void setKeyboardKeySound(Context context, boolean on) {
        prefs(context).edit().putBoolean("KEYBOARD_KEY_SOUND", on).apply();
    }

    /** The signed-in user's id (null before sign-in). */
    public String getUserId(Context context) {
        return UserPrefs.getUserId(context);
    }

    /** The signed-in user's profile picture URL, or null when none is stored. */
    public String getProfileImage(Context context) {
        return UserPrefs.getProfilePicUrl(context);
    }

    /** Whether the server has blocked the user from group chats (UserPrefs' "IS_BLOCK_GROUP_CHAT"). */
    public boolean isUserBlocked(Context context) {
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getBoolean("IS_BLOCK_GROUP_CHAT", false);
    }

    /** The user's own share link (the deep link UserPrefs keeps), or null. */
    public String getShareLink(Context context) {
        return UserPrefs.getUserDeepLink(context);
    }

    /** The user's pin code, or null. */
    public String getPinCode(Context context) {
        return UserPrefs.getPincode(context);
    }

    /** How many users the server counts at the user's pin code (Shop91ParentFrag). */
    public void setUserCount(Context context, String count) {
        context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit().putString("USER_COUNT", count).apply();
    }
}
