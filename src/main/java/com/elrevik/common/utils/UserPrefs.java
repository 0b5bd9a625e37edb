/*
 * Keeps the signed-in user's profile, session tokens and server-pushed settings in one private
 * SharedPreferences file ("pay_board_user_data"), with some values in AppDB's key/value table
 * instead. Nearly every method is a static read or write of a single key, and most getters return
 * a default (null, zero, "" or a fixed fallback object) when the key was never set. Structured
 * values are stored as Gson JSON text, while the XMPP id and auth token are AES-encrypted with the
 * key model stored under AES_KEYS_MODEL, so that model must be saved before those setters run.
 * Several profile setters also copy the new value into the privacy user data held by AppSession,
 * and clearSessionData wipes the file but writes wallet, mCash and key data back.
 */
package com.elrevik.common.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.text.TextUtils;


import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selderix.privacy.PrivacyManager2;
import com.selderix.privacy.PrivacyUserData;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.KeyValueLocalStorage;
import com.elrevik.common.appdb.utils.Utils;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.AppMenuDTO;
import com.elrevik.common.models.CategoryModel;
import com.elrevik.common.models.ReportAbuseReasonsDTO;
import com.elrevik.common.models.CityModel;
import com.elrevik.common.models.Country;
import com.elrevik.common.models.Language;
import com.elrevik.common.models.M91ScreentimeSpent;
import com.elrevik.common.models.UserLiteDto;

import session.AppSession;

import app.checks.AesDecryptor;


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * All state lives in the preferences file, AppDB and the static Cache; the few instance methods
 * read nothing from the object itself, so any instance behaves like any other.
 */
public final class UserPrefs {

    public static UserPrefs instance;

    /**
     * Creates the shared object on the first call and returns that same object afterwards;
     * clearSessionData and the encryption setters use it to reach the private and instance
     * getters.
     */
    public static UserPrefs getInstance() {
        if (instance == null) {
            instance = new UserPrefs();
        }
        return instance;
    }

    //returns last modified time of the user's google authentication
    public static Long getLastGoogleAuthTime(Context context) {
        // A missing key yields the current time, so before any save the result reads as an
        // authentication that has just happened rather than as null or 0.
        long maxTimeToWaitForAuthentication = System.currentTimeMillis();
        Long lastTime = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getLong("LAST_TIME_GOOGLE_AUTH_SAVED", maxTimeToWaitForAuthentication);
        return lastTime;
    }

    //User intro video id s
    public static void addIntroVideoId(Context context, String videoId) {

        try {
            // TextUtils.isEmpty covers both null and "", so neither is ever added to the set.
            if (TextUtils.isEmpty(videoId)) return;

            Set<String> currentListOfVideos = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                    .getStringSet("INTRO_VIDEO_ID_LIST", new HashSet<String>());
            // The set returned by getStringSet must not be modified in place, so it is copied
            // before adding; writing back the same instance could also leave the change unsaved.
            // Adding an id that is already present leaves the set unchanged.
            currentListOfVideos = new HashSet<String>(currentListOfVideos);
            currentListOfVideos.add(videoId);

            // add the new video in the set
            SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data",
                    Context.MODE_PRIVATE).edit();
            editor.putStringSet("INTRO_VIDEO_ID_LIST", currentListOfVideos);
            editor.apply();
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /** Stores the home list type that the home sends with its data request (header homeListType). */
    public void setHomeListType(Context context, String homeListType) {
        // Shares the key old_new_home_manage with setOldNewHomeManage, so whichever of the two
        // runs last decides the stored value.
        context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit().putString("old_new_home_manage", homeListType).apply();
    }

    /** Whether the user's subscription is active. */
    public void setSubscribed(Context context, boolean subscribed) {
        // Lives in the preferences file, so clearSessionData resets it to absent along with the
        // rest of the session.
        context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit().putBoolean("IS_SUBSCRIBED", subscribed).apply();
    }

    /** Whether a subscription change still waits for the server. */
    public void setSubscriptionPending(Context context, boolean pending) {
        // Like IS_SUBSCRIBED, this flag is wiped by clearSessionData.
        context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit().putBoolean("IS_SUBSCRIPTION_PENDING", pending).apply();
    }

    public static boolean hasVoiceAiToggle(Context context) {
        // Checks presence only, so a stored false still returns true. updateVoiceAiState writes a
        // different key, VOICE_AI_TOGGLED_BY_USER, and does not change this result.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).contains("TOGGLE_VOICE_AI");
    }

    public static void setGuestLogin(Context context, boolean status) {
        // Kept in AppDB rather than the preferences file, so clearSessionData leaves the guest
        // flag in place. Only the key and boolean are set here, with no timestamp.
        KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();
        keyValueLocalStorage.setKeyName("IS_GUEST_LOGIN");
        keyValueLocalStorage.setBooleanValue(status);
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);
    }

    /** Reads the flag from AppDB; a user never signed in as a guest (no row) is no guest. */
    public static boolean isGuestLogin(Context context) {
        // Boolean.TRUE.equals turns a null result into false without unboxing it.
        return Boolean.TRUE.equals(AppDB.getInstance(context).keyValueLocalStorageDao().getBooleanValueFor("IS_GUEST_LOGIN"));
    }

    public static void clearSessionData(Context context) {
        // A null context makes the whole call a no-op.
        if (context != null) {
            // Wallet, mCash and the AES key model are read before the clear because clear removes
            // them too. The key model has to survive so setXmppId and setAuthToken can still
            // encrypt after the session is wiped.
            String mCashString = getInstance().getMCashString(context);
            String walletString = getInstance().getWalletString(context);
            AesKeysModel aesKeysModel = getAesKeysModel(context);

            // apply updates the in-memory map at once, so the writes that follow land after the
            // clear rather than being wiped by it.
            context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit().clear().apply();
            // wallet, mCash and AES keys are written back after the clear

            saveWalletString(context, walletString);
            saveMcashString(context, mCashString);

            // A null model (none stored, or unreadable JSON) is not written back, so
            // AES_KEYS_MODEL stays absent.
            if (aesKeysModel != null) {
                try {
                    // Serialized back to JSON with Gson and stored under the same key that
                    // getAesKeysModel parses.
                    String aesKeysModelstring = getInstance().getAesKeysModelString(aesKeysModel);
                    context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit().putString("AES_KEYS_MODEL", aesKeysModelstring).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean isKeyboardHookShown(Context context) {
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getBoolean("SHOW_KB_HOOK", false);
    }

    public static void setWelcomeGiftResponse(Context activity, String welcomeGiftModel) {
        // The response text is stored exactly as given; nothing here parses it.
        activity.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit().putString("WELCOME_GIFT_RESPONSE", welcomeGiftModel).apply();

    }

    public static Map<String, List<AppMenuDTO>> getDynamicMenuList(Context context) {
        // Reads from AppDB, not the preferences file, so the menu survives clearSessionData.
        String dynamicMenuListString = AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("DYNAMIC_MENU_LIST_V1");
        Type dynamicMenuListType = new TypeToken<Map<String, List<AppMenuDTO>>>() {
        }.getType();
        // Gson returns null for a null or empty string, so a missing entry gives null. Malformed
        // JSON is not caught, and its JsonSyntaxException reaches the caller.
        Map<String, List<AppMenuDTO>> map = new Gson().fromJson(dynamicMenuListString, dynamicMenuListType);
        return map;
    }

    public static void setWelcomeUrl(Context context, String url) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putString("WELCOME_URL", url);
        editor.apply();
    }

    public static String getWelcomeUrl(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE);
        // Null until setWelcomeUrl has run; it is cleared again by clearSessionData.
        String url = prefs.getString("WELCOME_URL", null);
        return url;
    }

    public static void setListingDefaultView(Context context, boolean isListingDefaultView) {
        // Read back by isListingDefaultView, which defaults to false.
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("IS_LISTING_DEFAULT_VIEW", isListingDefaultView);
        editor.apply();
    }

    public static String getExchangeOptions(Context context) {
        // Null when the server never sent exchange options.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("exchange_options", null);
    }

    public static String getOnChainTransferCharge(Context context) {
        // Kept as text with "0.0" as the default, so a caller that parses it as a number gets zero
        // when no charge was ever stored.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("on_chain_transfer_charg", "0.0");
    }

    public static String getAddToFiatWalletUrl(Context context) {
        // Written by saveAddToWalletUrl under this same key.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("ADD_TO_FIAT_WALLET_URL", null);
    }

    public static void setXmppId(Context context, String xmppId) {
        // The Firebase user id is set from the plain id, and only when it is non-empty; the stored
        // copy below is encrypted.
        if (!TextUtils.isEmpty(xmppId))
            FirebaseAnalytics.getInstance(context.getApplicationContext()).setUserId(xmppId);
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        String encXmppId = null;
        // Goes through the instance only to reach the static getAesKeysModel. A null model makes
        // the next line throw inside the try.
        AesKeysModel aesKeysModel = getInstance().getAesKeysModel(context);
        try {
            // Encrypts with the key, IV and cipher name from the stored model. Any exception,
            // including one from a missing model, leaves encXmppId null.
            encXmppId = AesDecryptor.encrypt(aesKeysModel.getAES_KEY(), aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(), xmppId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passing null to putString removes the key, so a failed encryption leaves getXmppId
        // returning null.
        editor.putString("XMPP_ID_ENC", encXmppId);
        editor.apply();
    }

    public static String getXmppId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE);
        String encXmppId = prefs.getString("XMPP_ID_ENC", null);
        // When nothing is stored, the method returns before the key model is touched.
        if (encXmppId == null) {
            return null;
        }
        String xmppId = null;
        try {
            AesKeysModel aesKeysModel = getInstance().getAesKeysModel(context);
            // Decrypts with the same stored key model that setXmppId used. If the model is missing
            // or decryption throws, the catch prints the error and null is returned.
            xmppId = AesDecryptor.decrypt(aesKeysModel.getAES_KEY(), aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(), encXmppId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return xmppId;
    }

    public static void setAuthToken(Context context, String authToken) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        String encAuthToken = null;
        AesKeysModel aesKeysModel = getInstance().getAesKeysModel(context);
        try {
            // Same scheme as setXmppId: on any failure encAuthToken stays null, and writing null
            // removes AUTH_TOKEN_ENC.
            encAuthToken = AesDecryptor.encrypt(aesKeysModel.getAES_KEY(), aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(), authToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString("AUTH_TOKEN_ENC", encAuthToken);
        editor.apply();
    }

    public static String getAuthToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE);
        String encAuthToken = prefs.getString("AUTH_TOKEN_ENC", null);
        // A missing token returns null before the key model is read.
        if (encAuthToken == null) {
            return null;
        }
        String authToken = null;
        try {
            AesKeysModel aesKeysModel = getInstance().getAesKeysModel(context);
            // Null when no key model is stored or decryption throws; callers cannot tell this
            // apart from "no token".
            authToken = AesDecryptor.decrypt(aesKeysModel.getAES_KEY(), aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(), encAuthToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return authToken;
    }

    public static Long getTimeSpentByUser(Context context) {
        // A null context yields 0 instead of throwing.
        if (context != null) {
            return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getLong("TIME_SPENT_BY_USER", 0L);
        } else {
            return 0L;
        }
    }

    public static String getWalletPublicKey(Context context) {
        // Read from AppDB, so the key survives clearSessionData; null when it was never stored.
        return AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("WALLET_PUBLIC_KEY");
    }

    /**
     * Defaults to "" rather than null, and clearSessionData writes that value back as it is.
     */
    private String getWalletString(Context context) {
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("WALLET_STRING", "");
    }

    private String getMCashString(Context context) {
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("MCASH_STRING", "");
    }

    /**
     * Serializes the model as AesKeysModel so that getAesKeysModel can parse it back with the same
     * class.
     */
    private String getAesKeysModelString(AesKeysModel aesKeysModel) {
        return new Gson().toJson(aesKeysModel, AesKeysModel.class);
    }

    public static AesKeysModel getAesKeysModel(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE);
        String aesKeysModelString = prefs.getString("AES_KEYS_MODEL", null);
        AesKeysModel aesKeysModel = null;
        try {
            // Gson gives null for a missing string, and malformed JSON is caught, so callers see
            // null in both cases and must check before use.
            aesKeysModel = new Gson().fromJson(aesKeysModelString, AesKeysModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aesKeysModel;
    }

    public static long getMaxStepsPerDay(Context context) {
        // 5000 is returned until saveWalkathonMaxSteps writes this key.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getLong("max_steps_count_for_a_day", 5000L);
    }

    public static M91ScreentimeSpent getIdleScreenTimeThreshold(Context context) {
        M91ScreentimeSpent currentMnthPos = null;
        try {
            // The AppDB read sits in the outer try; if it throws, the empty catch swallows it and
            // the method returns null instead of the fallback.
            String m91ScreentimeSpentMapString = AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("IDLE_SCREEN_TIME_THRESHOLD");
            try {
                // Unreadable JSON is printed and leaves currentMnthPos null, which the check below
                // then replaces.
                currentMnthPos = new Gson().fromJson(m91ScreentimeSpentMapString, M91ScreentimeSpent.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (currentMnthPos == null) {
                // Fallback with fixed values, used when nothing is stored or the stored text fails
                // to parse, so the result is non-null unless the AppDB read itself failed.
                currentMnthPos = new M91ScreentimeSpent(300000L, 1800000L, 1800000L, 1800000L, 300000L);
            }
        } catch (Exception e) {
        }
        return currentMnthPos;
    }

    public static void setLockWalletModel(Context context, String lockWalletModelString) {
        // Stored as raw text; getLockWalletModel returns it unchanged, or null when it was never
        // set.
        context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit().putString("lock_wallet_model", lockWalletModelString).apply();
    }

    public static void saveWalletString(Context context, String wallet) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        // clearSessionData calls this to restore the value. A null argument removes the key.
        editor.putString("WALLET_STRING", wallet);
        editor.apply();
    }

    public static void saveMcashString(Context context, String mCash) {
        // clearSessionData also calls this; MCASH_STRING is read back through getMCashString with
        // "" as the default.
        context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit().putString("MCASH_STRING", mCash).apply();
    }

    public static boolean shouldShowHomeToggle(Context context) {
        // False until setShouldShowHomeToggle stores true.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getBoolean("should_show_home_toggle", false);
    }

    public static boolean getShowVerticalVideoCoachmark(Context context) {
        // Defaults to true, so the coachmark shows until setShowVerticalVideoCoachmark stores
        // false.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getBoolean("TO_SHOW_VERTICAL_VIDEO_COACHMARK", true);
    }

    public static int getStepsIn(Context context) {
        // Read from STEPS_IN, which setStepsIn writes; 0 when never set.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getInt("STEPS_IN", 0);
    }

    public static void setNewsCategories(Context context, ArrayList<CategoryModel> communityNews) {
        // The explicit list TypeToken makes Gson serialize the elements as CategoryModel, matching
        // the type that getNewsCategories parses.
        context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit().putString("NEWS_CATEGORY", new Gson().toJson(communityNews, new TypeToken<ArrayList<CategoryModel>>() {
        }.getType())).apply();
    }

    public static ArrayList<CategoryModel> getNewsCategories(Context context) {
        String communityNews = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("NEWS_CATEGORY", null);
        // A missing key returns null before any parsing.
        if (communityNews == null) return null;
        ArrayList<CategoryModel> newsCategory = null;
        try {
            // Any Throwable during parsing, including an Error, is swallowed and yields null, so
            // null means either "never saved" or "unreadable".
            newsCategory = new Gson().fromJson(communityNews, new TypeToken<ArrayList<CategoryModel>>() {
            }.getType());
        } catch (Throwable ex) {
        }
        return newsCategory;
    }

    public static void setFavMiniAppList(Context context, List<?> favDaldeNix) {
        // Serialized as a List<Object>, so Gson writes each element by its own runtime class.
        context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit().putString("FAV_MINI_APP_LIST", new Gson().toJson(favDaldeNix, new TypeToken<List<Object>>() {
        }.getType())).apply();
    }

    public static void setCcuid(Context context, String ccuid) {
        // logAttribution reads this value and sends it to Firebase when it is non-empty.
        context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit().putString("CCUID", ccuid).apply();
    }

    public static String getCcuid(Context context) {
        // Null until setCcuid has stored a value.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("CCUID", null);
    }

    public static void setReferrerCode(Context context, String referrerCode) {
        // A different key from REFERRAL_CODE, which setReferralCode writes.
        context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit().putString("REFERRER_CODE", referrerCode).apply();
    }

    public static void setNotifResubscribePending(Context context, boolean status) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("NOTIF_RESUBSCRIBE_PENDING", status);
        editor.apply();
    }

    public static void setTokenUploadPending(Context context, boolean status) {
        context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit().putBoolean("TOKEN_UPLOAD_PENDING", status).apply();
    }

    public static void updateLastSessionUploadTime(Context context) {
        // Only the key and timestamp are set; the current time is the stored value, held in
        // lastUpdatedMillis.
        KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();
        keyValueLocalStorage.setKeyName("LAST_SESSION_UPLOAD_MILLIS");
        keyValueLocalStorage.setLastUpdatedMillis(System.currentTimeMillis());
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);
    }

    public static void setTodayTotalTimeSpentForLockScreen(Context context, long screenTime) {
        // getTodayTotalTimeSpendForLockScreen reads this exact key, so both must keep the same
        // spelling.
        context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                .edit().putLong("todat_total_time_spend_for_lockScreen", screenTime).apply();
    }

    public static void setRandomNickName(Context context, boolean status) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("IS_RANDOM_NICK_NAME", status);
        editor.apply();
    }

    public static String getGoogleId(Context context) {
        // Null until setGoogleId writes GOOGLE_ID.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("GOOGLE_ID", null);
    }

    public static void setUserDeepLink(Context context, String userDeepLink) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putString("USER_DEEP_LINK_NEW", userDeepLink);
        editor.apply();
    }

    /**
     * Returns whatever setUserDeepLink stored under USER_DEEP_LINK_NEW, or null.
     */
    public static String getUserDeepLink(Context context) {
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("USER_DEEP_LINK_NEW", null);
    }

    public static void setLastName(Context mInstance, String lastName) {

        // Preference write first; the privacy update below depends on it.
        SharedPreferences.Editor editor = mInstance.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putString("LAST_NAME", lastName);
        editor.apply();

        // Update the name in privacy manager
        PrivacyManager2 privacyManager = AppSession.privacyManager;
        if(privacyManager != null) {
            // The write above has to come first: apply updates the in-memory values at once, so
            // getUserName already sees the new last name. With first name "A" stored and lastName
            // "B", userName becomes "A B".
            String userName = getUserName(mInstance);
            PrivacyUserData appUserData = privacyManager.pvtUserData;
            // A null userName (neither name stored) leaves the privacy data's earlier name
            // unchanged. With no privacy manager or user data, only the preference is written.
            if(appUserData != null && userName != null) {
                appUserData.userName = userName;
            }
        }
    }

    public static void setFirstName(Context mInstance, String firstName) {

        SharedPreferences.Editor editor = mInstance.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putString("FIRST_NAME", firstName);
        editor.apply();

        // Update the name in privacy manager
        PrivacyManager2 privacyManager = AppSession.privacyManager;
        if(privacyManager != null) {
            // Same order as setLastName: getUserName already sees the new first name. Storing "A"
            // with no last name gives "A".
            String userName = getUserName(mInstance);
            PrivacyUserData appUserData = privacyManager.pvtUserData;
            if(appUserData != null && userName != null) {
                appUserData.userName = userName;
            }
        }
    }

    public static void setGender(Context context, String gender) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        // Stored as plain text; this setter has no privacy-data update.
        editor.putString("GENDER", gender);
        editor.apply();
    }

    public static void setMobileNumber(Context mInstance, String mobileNumber) {
        SharedPreferences.Editor editor = mInstance.getSharedPreferences("pay_board_user_data",
                Context.MODE_PRIVATE).edit();
        // A null number removes MOBILE_NUMBER, so getMobileNumber and getPaytmNumber see it as
        // absent.
        editor.putString("MOBILE_NUMBER", mobileNumber);
        editor.apply();

        // Set the number in privacy user data.
        PrivacyManager2 privacyManager = AppSession.privacyManager;
        if(privacyManager != null) {
            PrivacyUserData appUserData = privacyManager.pvtUserData;
            // A null number is not copied to the privacy data, which keeps its previous number.
            if(appUserData != null && mobileNumber!= null) {
                appUserData.mobileNo = mobileNumber;
            }
        }
    }

    public static void setReferralCode(Context mInstance, String referralCode) {

        SharedPreferences.Editor editor = mInstance.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        // Read back by getReferralCode; a null argument removes the key.
        editor.putString("REFERRAL_CODE", referralCode);
        editor.apply();
    }

    public static void setJwtToken(Context mInstance, String jwtToken) {

        SharedPreferences.Editor editor = mInstance.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        // The token is stored unencrypted, unlike the auth token, and getJwtToken returns it as
        // is.
        editor.putString("JWT_TOKEN", jwtToken);
        editor.apply();

        // Set the token in privacy user data.
        PrivacyManager2 privacyManager = AppSession.privacyManager;
        if(privacyManager != null) {
            PrivacyUserData appUserData = privacyManager.pvtUserData;
            // Empty or null tokens are still written to preferences but never overwrite the
            // privacy data's token.
            if(appUserData != null && !TextUtils.isEmpty(jwtToken)) {
                appUserData.jwt_token = jwtToken;
            }
        }
    }

    public static String getJwtToken(Context context) {
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("JWT_TOKEN", null);
    }

    public static void setRefreshToken(Context mInstance, String refreshToken) {

        SharedPreferences.Editor editor = mInstance.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        // Read back by getRefreshToken with null as the default.
        editor.putString("REFRESH_TOKEN", refreshToken);
        editor.apply();

        PrivacyManager2 privacyManager = AppSession.privacyManager;
        if(privacyManager != null) {
            PrivacyUserData appUserData = privacyManager.pvtUserData;
            if(appUserData != null && !TextUtils.isEmpty(refreshToken)) {
            }
        }
    }

    public static void setDob(Context context, String dob) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        // Kept as the text given; nothing here checks its format.
        editor.putString("DOB", dob);
        editor.apply();
    }

    public static void setPincode(Context mInstance, String pincode) {
        SharedPreferences.Editor editor = mInstance.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        // getPincode reads this key, with null as the default.
        editor.putString("PINCODE", pincode);
        editor.apply();

        // Update Pincode in the app user data
        PrivacyManager2 privacyManager = AppSession.privacyManager;
        if(privacyManager != null) {
            PrivacyUserData appUserData = privacyManager.pvtUserData;
            if(appUserData != null && pincode != null) {
                // The privacy data's address field receives the raw pincode, not a full address.
                appUserData.address = pincode;
            }
        }

        // Update District & State
        Utils.apiDistStateFromPincode(mInstance,null);
    }

    public static void setProfilePicUrl(Context mInstance, String profilePicUrl) {
        SharedPreferences.Editor editor = mInstance.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putString("PROFILE_PIC_URL", profilePicUrl);
        editor.apply();
    }

    public static String getProfilePicUrl(Context context) {
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("PROFILE_PIC_URL", null);
    }

    public static void setOccupation(Context mInstance, String occupation) {
        SharedPreferences.Editor editor = mInstance.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putString("OCCUPATION", occupation);
        // Plain text under OCCUPATION.
        editor.apply();
    }

    public static void setCountryCode(Context context, String countryCode) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putString("COUNTRY_CODE", countryCode);
        editor.apply();

    }

    public static void setGridServerDefault(Context context, boolean status) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        // Cleared along with the rest of the file by clearSessionData.
        editor.putBoolean("IS_GRID_SERVER_DEFAULT", status);
        editor.apply();
    }

    public static void setShowVerticalVideoCoachmark(Context context, boolean status) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("TO_SHOW_VERTICAL_VIDEO_COACHMARK", status);
        editor.apply();
    }

    public static void setShouldShowHomeToggle(Context context, boolean status) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        // Read back by shouldShowHomeToggle.
        editor.putBoolean("should_show_home_toggle", status);
        editor.apply();
    }

    public static String getRefreshToken(Context context) {
        // Null when no refresh token was stored or after clearSessionData.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("REFRESH_TOKEN", null);
    }

    public static String getMobileNumber(Context context) {
        // Also backs getUserPhoneNumber and getPaytmNumber.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("MOBILE_NUMBER", null);
    }

    /** The user's own number (the stored mobile number), as ActionSpan2 reads it. */
    public String getUserPhoneNumber(Context context) {
        return getMobileNumber(context);
    }

    //User first name
    public static String getFirstName(Context context) {
        // Used with getLastName by getUserName to build the full name.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("FIRST_NAME", null);
    }

    public static void setIsCountryListFetch(Context context, boolean isCountryListFetch) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        // Another flag in the preferences file, so clearSessionData resets it.
        editor.putBoolean("is_country_list_fetch", isCountryListFetch);
        editor.apply();
    }

    public static void setCountry(Context context, Country country) {
        // Kept in AppDB as Gson JSON with a timestamp; getCountry parses it back and falls back to
        // a fixed country when it is missing.
        String countryString = new Gson().toJson(country, Country.class);
        KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();
        keyValueLocalStorage.setKeyName("COUNTRY_MODEL");
        keyValueLocalStorage.setStringValue(countryString);
        keyValueLocalStorage.setLastUpdatedMillis(System.currentTimeMillis());
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);
    }

    public static void setState(Context context, CityModel cityModel) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        // State, district and city share the CityModel type, and each is stored as JSON under its
        // own key.
        editor.putString("STATE", new Gson().toJson(cityModel, CityModel.class));
        editor.apply();
    }

    public static void setDistrict(Context context, CityModel cityModel) {

        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putString("DISTRICT", new Gson().toJson(cityModel, CityModel.class));
        editor.apply();
    }

    public static void setCity(Context context, CityModel cityModel) {
        String cityModelString = new Gson().toJson(cityModel, CityModel.class);
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        // Read back by getCity, which also feeds getUserCity.
        editor.putString("CITY", cityModelString);
        editor.apply();
    }

    public static CityModel getCity(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE);
        String cityModelString = prefs.getString("CITY", null);
        // Returns null before parsing when no city was stored.
        if (cityModelString == null) {
            return null;
        }
        CityModel cityModel = com.fasterxml.jackson.databind.node.b_2.f(CityModel.class, cityModelString);
        return cityModel;
    }

    /** The stored city's name, or null when no city is stored (the discount tabs' title). */
    public String getUserCity(Context context) {
        CityModel city = getCity(context);
        return city == null ? null : city.getName();
    }


    public static void setGoogleAdId(Context context, String googleAdId) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        // Stored as plain text under G_AD_ID.
        editor.putString("G_AD_ID", googleAdId);
        editor.apply();
    }

    public static void setGoogleAuth(Context context, String googleAuth) {

        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        // Stored as plain text, without the encryption used for the auth token.
        editor.putString("GOOGLE_AUTH", googleAuth);
        editor.apply();
    }

    public static void setNickName(Context mInstance, String nickName) {

        SharedPreferences.Editor editor = mInstance.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putString("NICK_NAME", nickName);
        editor.apply();

        // Update the nick name in app user data
        PrivacyManager2 privacyManager = AppSession.privacyManager;
        if(privacyManager != null) {
            // The privacy user name is rebuilt from the stored first and last names; the nick name
            // written above is not part of it.
            String userName = getUserName(mInstance);
            PrivacyUserData appUserData = privacyManager.pvtUserData;
            if(appUserData != null && userName != null) {
                appUserData.userName = userName;
            }
        }
    }

    public static void setPublicKeyV2(Context context, String publicKeyV2) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putString("PUBLIC_KEY_V2", publicKeyV2);
        editor.apply();
    }

    public static String getPublicKeyV2(Context context) {
        // Null until setPublicKeyV2 has stored a value; PUBLIC_KEY is a separate key.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("PUBLIC_KEY_V2", null);
    }

    public static void setUserProfileData(Context context, String userLiteDtoJson) {
        // Takes ready-made JSON text; getUserProfileData parses it as UserLiteDto.
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putString("USER_PROFILE_DATA", userLiteDtoJson);
        editor.apply();
    }

    public static UserLiteDto getUserProfileData(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE);
        UserLiteDto userLiteDto = null;
        String userLiteDtoJson = prefs.getString("USER_PROFILE_DATA", null);
        try {
            // Null when nothing is stored or the JSON is malformed (the exception is printed).
            userLiteDto = new Gson().fromJson(userLiteDtoJson, UserLiteDto.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userLiteDto;
    }

    public static void setWithdrawVideoId(Context context, String videoId) {
        KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();
        // AppDB entry without a timestamp, so it survives clearSessionData.
        keyValueLocalStorage.setKeyName("WITHDRAW_VIDEO_ID");
        keyValueLocalStorage.setStringValue(videoId);
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);
    }

    public static String getPincode(Context context) {
        // Null until setPincode has run.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("PINCODE", null);
    }

    /** The user's settings store ("pay_board_user_data"). */
    public static android.content.SharedPreferences getApp(Context context) {
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE);
    }

    public static String getNickName(Context context) {
        // Read independently of getUserName, which does not use the nick name.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("NICK_NAME", null);
    }

    //User last name
    public static String getLastName(Context context) {
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("LAST_NAME", null);
    }

    public static String getReferralCode(Context context) {
        // Null until setReferralCode has stored a code.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("REFERRAL_CODE", null);
    }

    public static Country getCountry(Context context) {
        Country country;
        String countryString = AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("COUNTRY_MODEL");
        try {
            // A parse failure is printed and treated like a missing value.
            country = new Gson().fromJson(countryString, Country.class);
        } catch (Exception e) {
            e.printStackTrace();
            country = null;
        }
        if (country == null) {
            // Fixed fallback built when AppDB holds no readable country, so this method never
            // returns null.
            country = new Country(66, "India", "+91", "IN", "\uD83C\uDDEE\uD83C\uDDF3");
        }
        return country;
    }

    public static CityModel getState(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE);
        String cityModelString = prefs.getString("STATE", null);
        // Null when no state was stored.
        if (cityModelString == null) {
            return null;
        }
        CityModel cityModel = com.fasterxml.jackson.databind.node.b_2.f(CityModel.class, cityModelString);
        return cityModel;
    }

    public static CityModel getDistrict(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE);
        String cityModelString = prefs.getString("DISTRICT", null);
        // Null when no district was stored.
        if (cityModelString == null) {
            return null;
        }
        CityModel cityModel = com.fasterxml.jackson.databind.node.b_2.f(CityModel.class, cityModelString);
        return cityModel;
    }

    public static String getUserId(Context context) {
        // Null when no user id is in the file.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("USER_ID", null);
    }

    public static Language getLanguage(Context context) {
        // Cache.language is a single shared object, and a null language name marks it as not yet
        // loaded.
        Language languageModel = Cache.language;
        // Only on this path is AppDB read; once the cache is filled, later calls return the cached
        // object without touching storage. A stored language with a null name leaves the cache
        // unfilled, so AppDB is read on every call.
        if (languageModel.getLanguage() == null) {
            String countryString = AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("LANGUAGE_MODEL");
            try {
                languageModel = new Gson().fromJson(countryString, Language.class);
            } catch (Exception e) {
                e.printStackTrace();
                languageModel = null;
            }

            if (languageModel == null) {
                // Fallback when nothing readable is stored, so the result is never null.
                languageModel = new Language("1", "en", "English");
            }
            Language cachedLanguage = Cache.language;
            // The fields are copied into the cached object rather than replacing it, because
            // Cache.language is final. This call returns the parsed object, while later calls
            // return the cached one.
            cachedLanguage.setLanguage(languageModel.getLanguage());
            cachedLanguage.setId(languageModel.getId());
            cachedLanguage.setLanguage_code(languageModel.getLanguage_code());
        }
        return languageModel;
    }

    public static boolean isLockAdsBoardEnabled(Context context) {
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getBoolean("IS_LOCK_ADS_BOARD_ENABLE", false);
    }

    public static void setShowBuyButton(Context context, boolean status) {
        // This flag and the sell, trade and burn flags below go to AppDB with the current time as
        // lastUpdatedMillis, so clearSessionData leaves them in place.
        KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();
        keyValueLocalStorage.setKeyName("show_buy_button");
        keyValueLocalStorage.setBooleanValue(status);
        keyValueLocalStorage.setLastUpdatedMillis(System.currentTimeMillis());
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);
    }

    public static void setShowSellButton(Context context, boolean status) {
        KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();
        keyValueLocalStorage.setKeyName("show_sell_button");
        keyValueLocalStorage.setBooleanValue(status);
        keyValueLocalStorage.setLastUpdatedMillis(System.currentTimeMillis());
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);
    }

    public static void setShowTradeButton(Context context, boolean status) {
        KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();
        keyValueLocalStorage.setKeyName("show_trade_button");
        keyValueLocalStorage.setBooleanValue(status);
        keyValueLocalStorage.setLastUpdatedMillis(System.currentTimeMillis());
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);
    }

    public static void setShowBurnButton(Context context, boolean status) {
        KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();
        keyValueLocalStorage.setKeyName("show_burn_button");
        keyValueLocalStorage.setBooleanValue(status);
        keyValueLocalStorage.setLastUpdatedMillis(System.currentTimeMillis());
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);
    }

    public static void setLanguage(Context context, Language language) {
        // AppDB is written first and then the in-memory cache, so getLanguage returns the new
        // language at once without rereading storage.
        String languageString = new Gson().toJson(language, Language.class);
        KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();
        keyValueLocalStorage.setKeyName("LANGUAGE_MODEL");
        keyValueLocalStorage.setStringValue(languageString);
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);

        Language cachedLanguage = Cache.language;
        // The cached object is updated field by field, so any reference returned by an earlier
        // getLanguage call sees the change.
        cachedLanguage.setLanguage(language.getLanguage());
        cachedLanguage.setId(language.getId());
        cachedLanguage.setLanguage_code(language.getLanguage_code());

        PrivacyManager2 privacyManager = AppSession.privacyManager;
        if(privacyManager != null) {
            String lang_code = language.getLanguage_code();
            PrivacyUserData appUserData = privacyManager.pvtUserData;
            // A null language code leaves the privacy data's code as it was.
            if(appUserData != null && lang_code != null){
                appUserData.appLanguageCode = lang_code;
            }
        }
    }

    public static void setPublicKey(Context context, String publicKey) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putString("PUBLIC_KEY", publicKey);
        editor.apply();
    }

    public static String getPublicKey(Context context) {
        // Null until setPublicKey stores a value.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("PUBLIC_KEY", null);
    }

    public static boolean isContactsSyncEnabled(Context context) {
        // Defaults to true, so sync counts as on until false is stored under CONTACTS_SYNC_ON_OFF.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getBoolean("CONTACTS_SYNC_ON_OFF", true);
    }

    public static void setPrivateKeyDevicePart(Context context, String privateKeyDevicePart) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putString("PRIVATE_KEY_DEVICE_PART", privateKeyDevicePart);
        editor.apply();
    }

    public static String getPrivateKeyDevicePart(Context context) {
        // The device part defaults to "" while getPrivateKeyGooglePart defaults to null, so
        // callers have to test the two differently.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("PRIVATE_KEY_DEVICE_PART", "");
    }

    public static void setGoogleId(Context context, String googleId) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putString("GOOGLE_ID", googleId);
        editor.apply();
    }
    public static void setPrivateKeyGooglePart(Context context, String privateKey) {

        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        // Stored in the preferences file and cleared by clearSessionData.
        editor.putString("PRIVATE_KEY_GOOGLE_PART", privateKey);
        editor.apply();
    }

    public static Map<String, String> getIdentifierGroupIds(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE);
        String groupIdsJson = prefs.getString("IDENTIFIER_GROUPID", null);
        Map<String, String> groupIds;
        // A missing key yields an empty mutable map. Values are parsed as strings:
        // saveIdentifierGroupId writes numbers, and Gson reads a number token into a String, so
        // {"a":12} comes back as "12", while getGroupIds reads the same text as 12L. Malformed
        // JSON is not caught.
        if (groupIdsJson != null) {
            groupIds = new Gson().fromJson(groupIdsJson, new TypeToken<HashMap<String, String>>() {
            }.getType());
        } else {
            groupIds = new HashMap<>();
        }
        return groupIds;
    }

    public static String getPrivateKeyGooglePart(Context context) {
        // Null until setPrivateKeyGooglePart has stored a value.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("PRIVATE_KEY_GOOGLE_PART", null);
    }

    public static void setInvestmentValueInvest(Context activity, Double value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        // Narrowed to float before storing: 1234567.89 becomes 1234567.875, because floats of that
        // size step by 0.125.
        editor.putFloat("INVESTMENT_VALUE_INVEST", value.floatValue());
        editor.apply();
    }

    public static void setInvestmentValueTrade(Context activity, Double value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        // Same float narrowing as setInvestmentValueInvest; getInvestmentValueTrade reads the
        // value back.
        editor.putFloat("INVESTMENT_VALUE_TRADE", value.floatValue());
        editor.apply();
    }

    public static boolean isLockMessageOptShown(Context context) {
        // Alias of isShowLockMessageOpt; both read the same AppDB flag.
        return isShowLockMessageOpt(context);
    }

    public static boolean isShowLockMessageOpt(Context context) {
        // Only a stored true counts; a missing row or a null value reads as false.
        return Boolean.TRUE.equals(AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getBooleanValueFor("showLockMessageOpt"));
    }

    public static void setReportingReasons(Context context, ArrayList<ReportAbuseReasonsDTO> reportingReasons) {
        // Serialized with the list TypeToken and stored in AppDB with a timestamp.
        String reportingReasonsString = new Gson().toJson(reportingReasons, new TypeToken<ArrayList<ReportAbuseReasonsDTO>>() {
        }.getType());
        KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();
        keyValueLocalStorage.setKeyName("REPORTING_REASONS");
        keyValueLocalStorage.setStringValue(reportingReasonsString);
        keyValueLocalStorage.setLastUpdatedMillis(System.currentTimeMillis());
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);
    }

    public static ArrayList<ReportAbuseReasonsDTO> getReportingReasons(Context context) {
        String communityNewsListString = AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("REPORTING_REASONS");
        // A missing entry gives null, and a swallowed parse failure also gives null, so null does
        // not tell the two apart.
        if (communityNewsListString == null) return null;
        ArrayList<ReportAbuseReasonsDTO> reportingReasons = null;
        try {
            reportingReasons = new Gson().fromJson(communityNewsListString, new TypeToken<ArrayList<ReportAbuseReasonsDTO>>() {
            }.getType());
        } catch (Throwable thr) {
        }
        return reportingReasons;
    }

    public static void setSource(Context context, String source) {
        // logSource reads this key and sends it to Firebase when it is non-empty.
        context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit().putString("SOURCE", source).apply();
    }

    public static String getSource(Context context) {
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("SOURCE", null);

    }

    public static String getLatestLatitude(Context context) {
        // Latitude and longitude are stored separately as text in AppDB, so either one may be null
        // on its own.
        return AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("LATEST_LOCATION_LATITUDE");
    }

    public static String getLatestLongitude(Context context) {
        return AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("LATEST_LOCATION_LONGITUDE");
    }

    public static void setOldNewHomeManage(Context context, String oldNewHomeManage) {
        // Shares the old_new_home_manage key with setHomeListType.
        context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit().putString("old_new_home_manage", oldNewHomeManage).apply();
    }

    /**
     * The parameters come in reverse order to the other setters, and the context must be a
     * ContextWrapper; getStepsIn reads STEPS_IN back.
     */
    public static void setStepsIn(int steps, ContextWrapper context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putInt("STEPS_IN", steps);
        editor.apply();
    }



    /**
     * The user's full name: first and last name joined by a space, or whichever of them is
     * stored; null when neither is.
     */
    public static String getUserName(Context context) {
        String firstName = getFirstName(context);
        String lastName = getLastName(context);
        boolean hasFirst = !TextUtils.isEmpty(firstName);
        boolean hasLast = !TextUtils.isEmpty(lastName);
        // For first "A" and last "": hasLast is false, so "A" is returned; when both are null or
        // empty, the last line returns null.
        if (hasFirst && hasLast) {
            return firstName + " " + lastName;
        }
        if (hasFirst) {
            return firstName;
        }
        return hasLast ? lastName : null;
    }

    /**
     * The app language read from AppDB, kept for the process; getLanguage fills it on first use
     * and setLanguage keeps it current.
     */
    static final class Cache {
        /**
         * final pins only the reference; getLanguage and setLanguage change its fields in place,
         * and getLanguage treats a null language name as "not yet loaded".
         */
        static final Language language = new Language();

        private Cache() {
        }
    }
    /** Stamps when the wallet mini app was last opened; AppUtils2.refreshWalletMiniApp reads it. */
    public static void updateLastWalletUsageTime(Context context) {
        // Stored as epoch milliseconds from System.currentTimeMillis.
        context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit().putLong("last_wallet_mini_app", System.currentTimeMillis()).apply();
    }

    // ---- settings pushed by the package-list (app config) call ----

    private static SharedPreferences prefs(Context context) {
        // The one place that names the preferences file for the helpers below; it must match the
        // literal used elsewhere in the class, or reads and writes would split between two files.
        return context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        // Each helper opens its own editor and applies at once, so a series of save calls becomes
        // separate asynchronous writes rather than one batch.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void saveLongPref(Context context, String key, long value) {
        // Generic long write to any key in this file; getUserPrefs is the matching reader.
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void savePrefValue(Context context, String key, String value) {
        // Generic string write; getKey reads any such key back.
        putString(context, key, value);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** Stores a value in AppDB's key/value table (kept across clearSessionData). */
    private static void putDbString(Context context, String key, String value) {
        KeyValueLocalStorage entry = new KeyValueLocalStorage();
        entry.setKeyName(key);
        entry.setStringValue(value);
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(entry);
    }

    private static void putDbBoolean(Context context, String key, boolean value) {
        // Boolean counterpart of putDbString; neither sets lastUpdatedMillis.
        KeyValueLocalStorage entry = new KeyValueLocalStorage();
        entry.setKeyName(key);
        entry.setBooleanValue(value);
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(entry);
    }

    public static void saveShareMsgs(Context context, String shareMsg) {
        putString(context, "SHARE_MSG", shareMsg);
    }

    /** Read back by LocalDB from AppDB (IS_GUEST_LOGIN_ENABLED). */
    public static void saveIsGuestLoginEnabled(Context context, boolean enabled) {
        putDbBoolean(context, "IS_GUEST_LOGIN_ENABLED", enabled);
    }

    public static void saveShowTrueCallerFlag(Context context, int flag) {
        // Stored as an int flag, not a boolean, so readers must use getInt.
        prefs(context).edit().putInt("SHOW_TRUE_CALLER_FLAG", flag).apply();
    }

    public static void saveNoticeBoardUrl(Context context, String url) {
        putString(context, "NOTICE_BOARD_URL", url);
    }

    /** The notice board address from the start-up settings, or null before they came. */
    public static String getNoticeBoardUrl(Context context) {
        return prefs(context).getString("NOTICE_BOARD_URL", null);
    }

    public static void saveIsPinCodeMandatory(Context context, boolean mandatory) {
        // Stored in the preferences file, so clearSessionData resets it.
        putBoolean(context, "IS_PIN_CODE_MANDATORY", mandatory);
    }

    public static void saveShowUpdateStrips(Context context, boolean show) {
        putBoolean(context, "SHOW_UPDATE_STRIP", show);
    }

    public static void saveLocalShop(Context context, String localShop) {
        putString(context, "LOCAL_SHOP", localShop);
    }

    public static void saveManageLocalShopUrl(Context context, String url) {
        putString(context, "MANAGE_LOCAL_SHOP_URL", url);
    }

    public static void saveIsBlockGroupChat(Context context, boolean block) {
        // Boolean flag in the preferences file; absent until first saved.
        putBoolean(context, "IS_BLOCK_GROUP_CHAT", block);
    }

    public static void saveLocalShopScannerUrl(Context context, String url) {
        putString(context, "LOCAL_SHOP_SCANNER_URL", url);
    }

    /** The ticketing mini-app model, as the JSON text the server sent. */
    public static void saveLocalShopScannerModel(Context context, String miniAppModelJson) {
        // The JSON text is stored unparsed; readers have to parse it themselves.
        putString(context, "LOCAL_SHOP_SCANNER_MODEL", miniAppModelJson);
    }

    public static void saveOfferSchemesMiniAppModel(Context context, String miniAppModelJson) {
        putString(context, "OFFER_SCHEMES_MINI_APP_MODEL", miniAppModelJson);
    }

    public static void saveLocalShopProductOption(Context context, boolean ordersTab) {
        putBoolean(context, "LOCAL_SHOP_ORDERS_TAB", ordersTab);
    }

    /** Read back directly as SHOW_OTP_OVER_CALL. */
    public static void saveShowOtpOverCall(Context context, boolean show) {
        putBoolean(context, "SHOW_OTP_OVER_CALL", show);
    }

    public static void saveInMobiNativeId(Context context, String placementId) {
        // getInMobiNativePlacementIdFromPrefs reads this key.
        putString(context, "IN_MOBI_NATIVE_PLACEMENT_ID", placementId);
    }

    /** Null when the server never sent a placement id. */
    public static String getInMobiNativePlacementIdFromPrefs(Context context) {
        return prefs(context).getString("IN_MOBI_NATIVE_PLACEMENT_ID", null);
    }

    public static void saveVideoDuration(Context context, long seconds) {
        // Stored as a long number of seconds.
        prefs(context).edit().putLong("VIDEO_DURATION_IN_SECONDS", seconds).apply();
    }

    public static void saveLocalShopUiUrl(Context context, String url) {
        putString(context, "LOCAL_SHOP_UI_URL", url);
    }

    public static void saveIsSingleInfiProduct(Context context, boolean single) {
        putBoolean(context, "IS_SINGLE_INFI_PRODUCT", single);
    }

    /** Stored as JSON under IDENTIFIER_GROUPID, which getIdentifierGroupIds reads back. */
    public static void saveIdentifierGroupId(Context context, Map<String, Long> identifierGroupIdMap) {
        if (identifierGroupIdMap == null) return;
        // A null map returns before writing, so the previous group ids stay. An empty map is
        // written as {}, which both readers turn into an empty map.
        putString(context, "IDENTIFIER_GROUPID", new Gson().toJson(identifierGroupIdMap));
    }

    public static void saveAddToWalletUrl(Context context, String url) {
        // Writes the key that getAddToFiatWalletUrl reads, despite the shorter method name.
        putString(context, "ADD_TO_FIAT_WALLET_URL", url);
    }

    public static void saveWithdrawFromFiatWalletURL(Context context, String url) {
        putString(context, "WITHDRAW_FROM_FIAT_WALLET_URL", url);
    }

    /** Null when the server never sent a withdraw URL. */
    public static String getWithdrawFromFiatWalletUrl(Context context) {
        return prefs(context).getString("WITHDRAW_FROM_FIAT_WALLET_URL", null);
    }

    public static void saveOldLoginFlow(Context context, boolean oldLoginFlow) {
        putBoolean(context, "OLD_LOGIN_FLOW", oldLoginFlow);
    }

    public static void saveIsShowWalletcreateWalletButton(Context context, boolean show) {
        // Stored under SHOW_CREATE_ROVI_WALLET, a key that differs from the method name, so
        // readers must use that key.
        putBoolean(context, "SHOW_CREATE_ROVI_WALLET", show);
    }

    /** Read back directly as show_login_via_wa. */
    public static void saveIsShowLoginViaWa(Context context, boolean show) {
        putBoolean(context, "show_login_via_wa", show);
    }

    public static void saveIsShowLoginViaTc(Context context, boolean show) {
        putBoolean(context, "show_login_via_tc", show);
    }

    public static void saveIsShowLoginViaWaOnly(Context context, boolean show) {
        putBoolean(context, "show_login_via_wa_only", show);
    }

    /** Read back by getMaxStepsPerDay. */
    public static void saveWalkathonMaxSteps(Context context, long maxSteps) {
        prefs(context).edit().putLong("max_steps_count_for_a_day", maxSteps).apply();
    }

    public static void saveDeveloperKey(Context context, String base64Key) {
        // isEncryptionDataThere checks this key together with the AES key model.
        putString(context, "DEVELOPER_KEY", base64Key);
    }

    public static void saveWebViewUrlWallet(Context context, String url) {
        putString(context, "WALLET_LEVEL_WISE_WEB_URL", url);
    }

    public static void saveAdInChatListingThresholdGap(Context context, int gap) {
        // Stored as an int; readers must use getInt.
        prefs(context).edit().putInt("AD_IN_CHAT_LISTING_GAP", gap).apply();
    }

    /** Read back directly as RAZORPAY_API_KEY. */
    public static void saveRazorPayKey(Context context, String key) {
        putString(context, "RAZORPAY_API_KEY", key);
    }

    public static void saveNetworkLevelWebViewUrl(Context context, String url) {
        putString(context, "NETWORK_LEVEL_WISE_WEB_URL", url);
    }

    /** The raw AES key model JSON; getAesKeysModel parses it back. */
    public static void saveAesKeysModel(Context context, String aesKeysModelJson) {
        putString(context, "AES_KEYS_MODEL", aesKeysModelJson);
    }

    public static void saveStopWords(Context context, String stopWordsJson) {
        putString(context, "STOP_WORDS", stopWordsJson);
    }

    public static void saveHomeTopTabOderList(Context context, String topTabOrderJson) {
        // The tab order is stored as JSON text; nothing here parses it.
        putString(context, "HOME_TOP_TAB_ORDER_LIST", topTabOrderJson);
    }

    public static void saveDeleteOldMessageDaysCount(Context context, int days) {
        // Stored as an int count of days.
        prefs(context).edit().putInt("DELETE_MESSAGES_OLDER_THAN_DAYS", days).apply();
    }

    public static void savePrivateGroupMembersLimit(Context context, int limit) {
        // Stored as an int member limit.
        prefs(context).edit().putInt("PRIVATE_GROUP_MEMBERS_LIMIT", limit).apply();
    }

    /** Kept in AppDB under FRESH_CHAT_URL, where the support screen reads it. */
    public static void saveFreshChatAppKey(Context context, String freshChatAppKey) {
        putDbString(context, "FRESH_CHAT_URL", freshChatAppKey);
    }

    /** True once both the AES key model and the developer key have been saved. */
    public static boolean isEncryptionDataThere(Context context) {
        // Both parts are needed: the key model drives token encryption, and an empty developer key
        // counts as missing, just as null does.
        return getAesKeysModel(context) != null
                && !TextUtils.isEmpty(prefs(context).getString("DEVELOPER_KEY", null));
    }

    // ---- other settings ----

    /** 0 when no investment was saved. */
    public static float getInvestmentValueInvest(Context context) {
        // Returns the float that setInvestmentValueInvest wrote, already narrowed from the
        // caller's double.
        return prefs(context).getFloat("INVESTMENT_VALUE_INVEST", 0f);
    }

    /** 0 when no trade investment was saved. */
    public static float getInvestmentValueTrade(Context context) {
        // Counterpart of setInvestmentValueTrade.
        return prefs(context).getFloat("INVESTMENT_VALUE_TRADE", 0f);
    }

    /** 0 when no use case was saved. */
    public static int getUseCaseId(Context context) {
        // Reads USE_CASE_ID as an int.
        return prefs(context).getInt("USE_CASE_ID", 0);
    }

    /** Sets the install source as a Firebase user property. */
    public static void logSource(Context context) {
        String source = getSource(context);
        if (!TextUtils.isEmpty(source)) {
            // A null or empty source sends nothing to Firebase.
            FirebaseAnalytics.getInstance(context).setUserProperty("source", source);
        }
    }

    /** Sets the attribution id (ccuid) as a Firebase user property. */
    public static void logAttribution(Context context) {
        String ccuid = getCcuid(context);
        if (!TextUtils.isEmpty(ccuid)) {
            // A null or empty ccuid sends nothing to Firebase.
            FirebaseAnalytics.getInstance(context).setUserProperty("ccuid", ccuid);
        }
    }

    /** True once the user has switched voice AI themselves; the server flag no longer applies. */
    public static boolean isVoiceAiToggledByUser(Context context) {
        // Once true, this stays true until clearSessionData removes the key.
        return prefs(context).getBoolean("VOICE_AI_TOGGLED_BY_USER", false);
    }

    public static void updateVoiceAiState(Context context) {
        // Always writes true; clearSessionData's clear is what removes the key again.
        putBoolean(context, "VOICE_AI_TOGGLED_BY_USER", true);
    }

    public static void setInvestTabUrl(Context context, String url) {
        // Plain string under INVEST_TAB_URL, readable through getKey.
        putString(context, "INVEST_TAB_URL", url);
    }

    /** Read back through getKey(context, "TRADE_TAB_URL", null). */
    public static void setTradeTabUrl(Context context, String url) {
        putString(context, "TRADE_TAB_URL", url);
    }

    /** Read back directly as CURRENT_MARKET_ROVI_TRADE_TAB_URL. */
    public static void setMarketRoviTradeTabUrl(Context context, String url) {
        putString(context, "CURRENT_MARKET_ROVI_TRADE_TAB_URL", url);
    }

    public static void setApproxEarningPerAd(Context context, float earning) {
        // Stored under APPROX_EARNING_PER_1000_ADS, as a float.
        prefs(context).edit().putFloat("APPROX_EARNING_PER_1000_ADS", earning).apply();
    }

    public static void setMaxEarningCap(Context context, float cap) {
        // Stored as a float under MAX_EARNING_CAP.
        prefs(context).edit().putFloat("MAX_EARNING_CAP", cap).apply();
    }

    public static void setDaldeNixVisited(Context context, boolean visited) {
        // Boolean flag in the preferences file, cleared by clearSessionData.
        putBoolean(context, "IS_DALDE_NIX_VISITED", visited);
    }

    /** Null when no lock-screen wallet model was saved. */
    public static String getLockWalletModel(Context context) {
        // Returns the string that setLockWalletModel stored.
        return prefs(context).getString("lock_wallet_model", null);
    }

    /** Written by setListingDefaultView; false until then. */
    public static boolean isListingDefaultView(Context context) {
        return prefs(context).getBoolean("IS_LISTING_DEFAULT_VIEW", false);
    }

    /** Written by setTodayTotalTimeSpentForLockScreen; 0 until then. */
    public static long getTodayTotalTimeSpendForLockScreen(Context context) {
        // Same key spelling that setTodayTotalTimeSpentForLockScreen writes.
        return prefs(context).getLong("todat_total_time_spend_for_lockScreen", 0L);
    }

    /** The lock screen's "time spent" caption; empty until one was saved. */
    public static String getTimeSpendForLockScreen(Context context) {
        return prefs(context).getString("time_spend_for_lockScreen", "");
    }

    /** This device's Android id, used as the local half of chat channel ids. */
    public static String getNativeUniqueDeviceId(Context context) {
        // Read from system settings on every call; nothing is cached here.
        return android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }

    /** The user's XMPP id (the chat member hash id). */
    public static String getXmppAuthId(Context context) {
        return getXmppId(context);
    }

    /** Generic string read from this preferences file. */
    public static String getKey(Context context, String key, String defaultValue) {
        // A null context yields the default instead of throwing, unlike the other readers.
        if (context == null) return defaultValue;
        return prefs(context).getString(key, defaultValue);
    }

    /** Generic long read from this preferences file. */
    public static long getUserPrefs(Context context, String key, long defaultValue) {
        // Generic long reader, matching saveLongPref.
        return prefs(context).getLong(key, defaultValue);
    }

    /** Whether this app's keyboard is among the enabled input methods. */
    public static boolean isKeyboardEnabled() {
        // Uses the application instance, so the caller does not have to pass a context.
        Context context = PayBoardIndicApplication.getInstance();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without the input method service, the answer is false.
        if (imm == null) return false;
        for (android.view.inputmethod.InputMethodInfo info : imm.getEnabledInputMethodList()) {
            // Matching is by package name only, so any input method declared in this app's package
            // counts.
            if (context.getPackageName().equals(info.getPackageName())) return true;
        }
        return false;
    }

    /** Records that the install referral deep link was read, so it is processed only once. */
    public static void markDeepLinkHandled(Context context) {
        // Only ever set to true here; clearSessionData's clear makes the key absent again.
        putBoolean(context, "DEEP_LINK_HANDLED", true);
    }

    // ---- Read by the mini apps' JS bridge ----

    /** The groups the user joined by identifier (IDENTIFIER_GROUPID, as saveIdentifierGroupId stores them). */
    public static Map<String, Long> getGroupIds(Context context) {
        String groupIdsJson = prefs(context).getString("IDENTIFIER_GROUPID", null);
        Map<String, Long> groupIds = null;
        if (groupIdsJson != null) {
            // Same text that getIdentifierGroupIds reads, here parsed with Long values.
            groupIds = new Gson().fromJson(groupIdsJson, new TypeToken<HashMap<String, Long>>() {
            }.getType());
        }
        // Null JSON text, or a stored literal null, leaves groupIds null, which becomes a fresh
        // empty map.
        return groupIds != null ? groupIds : new HashMap<>();
    }

    /** The user's X-Auth id handed to a mini app page: the XMPP auth id. */
    public static String getUserData(Context context) {
        return getXmppAuthId(context);
    }

    /** The stored profile of the signed-in user; null before one is stored. */
    public static UserLiteDto getUserDetails(Context context) {
        return getUserProfileData(context);
    }

    public static boolean isGuestUser(Context context) {
        // Alias of isGuestLogin; both read the AppDB flag.
        return isGuestLogin(context);
    }

    /** When the wallet's private key was last cached for mini apps (0 when never). */
    public static long getPrivateKeyTime(Context context) {
        return prefs(context).getLong("PRIVATE_KEY_TIME", 0L);
    }

    /** Caches the wallet's private key (null clears it) and stamps the time. */
    public static void setCachedPrivateKey(Context context, String privateKey) {
        // The key and its timestamp go through one editor, so they are applied together: storing
        // "k" at time T sets PRIVATE_KEY_TIME to T, while null removes the key and sets the time
        // to 0.
        prefs(context).edit().putString("CACHED_PRIVATE_KEY", privateKey)
                .putLong("PRIVATE_KEY_TIME", privateKey == null ? 0L : System.currentTimeMillis()).apply();
    }

    /** Caches the wallet's password (null clears it). */
    public static void setCachedWalletPassword(Context context, String password) {
        // A null password removes the key; no timestamp is kept for it.
        prefs(context).edit().putString("CACHED_WALLET_PASSWORD", password).apply();
    }

    /** The number a Paytm withdrawal is paid to: the user's own mobile number ("" when none). */
    public String getPaytmNumber(Context context) {
        String number = getMobileNumber(context);
        // Maps null to "" so the result never needs a null check.
        return number == null ? "" : number;
    }

    /** The language the user chose, as getLanguage keeps it. */
    public Language getSelectedLanguage(Context context) {
        return getLanguage(context);
    }
}
