package org.jalnefen.inputmethod.indic;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.LanguageStrings;
import com.elrevik.common.models.Country;
import com.elrevik.common.models.Language;
import com.elrevik.common.utils.CommonUtils;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.utils.ModulesKt;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.DefaultContextExtKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * The application: holds the process-wide instance, the strings of the chosen app language (keyed
 * by string resource entry name), the shared video cache, the country list and the phone contacts
 * map, and sends the app's analytics events.
 */
public class PayBoardIndicApplication extends Application implements ScrollStateAware {

    /** Upper bound of the shared video cache. */
    private static final long VIDEO_CACHE_BYTES = 100L * 1024L * 1024L;

    public static PayBoardIndicApplication instance;

    /** Countries for the phone-number and region pickers; filled by the first country fetch. */
    public static final ArrayList<Country> countryList = new ArrayList<>();

    /** Phone contacts: normalized number to the name saved on the phone. */
    public static HashMap<String, String> contactHashMap = new HashMap<>();
    /** Group members' names by phone number, as the server names them (ChatGroupCallback). */
    public static HashMap<String, String> userGroupMembers = new HashMap<>();

    /** One cache for every video player and the preloading service. */
    public static SimpleCache simpleCache;

    /** Mini app URL carried by the last parsed deep link. */
    public static String deepLinkMiniAppUrl;

    /**
     * The deep link the app was opened with, handed to mini app pages as deeplinkURL (null when
     * the app was not opened from one).
     */
    public static String uuid;

    /** Set once a sign-in has completed in this process. */
    public static boolean initialized;

    /** Strings of the app language, keyed by string resource entry name. */
    public HashMap<String, String> languageStrings = new HashMap<>();

    /** The same strings, under the names the chat screen's handlers read. */
    public HashMap<String, String> getLanguageData() { return languageStrings; }
    public HashMap<String, String> getLocalizedStrings() { return languageStrings; }
    public HashMap<String, String> getLanguage() { return languageStrings; }

    /** True while the start-up work of the keyboard service runs. */
    public boolean appStarted;
    /** The status feed registry, created by the first status feed that needs it. */
    public com.fasterxml.jackson.databind.util.NodeFactory typeRegistry;

    private String appLanguageCode;

    /** Starts status uploads on {@link #typeRegistry}. */
    public org.jalnefen.inputmethod.payboard.ui.dashboard.StatusUploader getStatusUploader() {
        return new org.jalnefen.inputmethod.payboard.ui.dashboard.StatusUploader(this);
    }

    public static PayBoardIndicApplication getInstance() {
        return instance;
    }

    /** Starts the InMobi ad SDK (a stand-in) with the site id of the lock screen's banner. */
    public void initInMobiSdk(String siteId, long placementId) {
        com.inmobi.sdk.InMobiSdk.init(this, siteId);
    }

    public static PayBoardIndicApplication i() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The screens get their view models (and the view models their repositories) from Koin.
        DefaultContextExtKt.startKoin(koin -> {
            KoinExtKt.androidContext(koin, this);
            koin.modules(ModulesKt.getAppmodule());
            return Unit.INSTANCE;
        });
        // The drawer and profile helpers read the application context from the Facebook SDK, which
        // answers only once initialized.
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(this);
        // The ad SDK's key and environment come from the manifest.
        io.persona3.android.pms.ads.AdsSdk.initialize(this);
        simpleCache = new SimpleCache(new File(getCacheDir(), "media"),
                new LeastRecentlyUsedCacheEvictor(VIDEO_CACHE_BYTES), new ExoDatabaseProvider(this));
        // The channels' posts are in the database of a second, named Firebase app.
        initChannelsFirebaseApp();
        Language language = UserPrefs.getLanguage(this);
        setLanguageCode(language != null ? language.getLanguage_code() : null);
    }

    private void initChannelsFirebaseApp() {
        String name = org.jalnefen.inputmethod.payboard.channel.ChannelContentFragment.channelFBDBName;
        for (com.google.firebase.FirebaseApp app : com.google.firebase.FirebaseApp.getApps(this)) {
            if (app.getName().equals(name)) {
                return;
            }
        }
        com.google.firebase.FirebaseApp.initializeApp(this, new com.google.firebase.FirebaseOptions.Builder()
                .setApplicationId(getPackageName()).setApiKey(name).setProjectId(name).build(), name);
    }

    /**
     * Switches the app language and loads its strings from the local database; with no stored
     * strings for it, the packaged resources are used.
     */
    public void setLanguageCode(String languageCode) {
        appLanguageCode = TextUtils.isEmpty(languageCode) ? "en" : languageCode;
        HashMap<String, String> strings = new HashMap<>();
        LanguageStrings stored = AppDB.getInstance(this).languageStringsDao().getLanguageStrings(appLanguageCode);
        if (stored != null && stored.getAppLanguageJson() != null) {
            Map<String, String> map = CommonUtils.Companion.jsonToMap(stored.getAppLanguageJson());
            if (map != null) {
                strings.putAll(map);
            }
        }
        languageStrings = strings;
    }

    /**
     * The string in the app language, or the packaged resource when the language has none.
     */
    public static String getString(int resId, Context context) {
        PayBoardIndicApplication app = instance;
        if (app != null) {
            String value = app.languageStrings.get(context.getResources().getResourceEntryName(resId));
            if (value != null) {
                return value;
            }
        }
        return context.getResources().getString(resId);
    }

    /**
     * Called once a sign-up/login response has been stored in "pay_board_user_data": the
     * analytics user id follows the stored USER_ID.
     */
    public void onUserDataSaved() {
        String userId = getSharedPreferences("pay_board_user_data", 0).getString("USER_ID", null);
        if (userId != null) {
            FirebaseAnalytics.getInstance(this).setUserId(userId);
        }
    }

    public static void logFirebaseEvent(String eventName) {
        logFirebaseEvent(eventName, null);
    }

    public static void logFirebaseEvent(String eventName, Bundle params) {
        if (instance == null || TextUtils.isEmpty(eventName)) {
            return;
        }
        FirebaseAnalytics.getInstance(instance).logEvent(eventName, params);
    }

    public static void logFirebaseEventIfNotEmpty(String eventName) {
        if (!TextUtils.isEmpty(eventName)) {
            logFirebaseEvent(eventName);
        }
    }

    public static void logEvent(String eventName) {
        logFirebaseEvent(eventName);
    }

    public static void logEvents(String eventName) {
        logFirebaseEvent(eventName);
    }

    public static void logEventIfNotEmpty(String eventName) {
        logFirebaseEventIfNotEmpty(eventName);
    }

    public static void trackEvent(String eventName) {
        logFirebaseEvent(eventName);
    }

    public static void trackCleverTapEvent(String eventName) {
        logFirebaseEvent(eventName);
    }

    /** Reports a screen being shown. */
    public static void logScreenEvent(String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        logFirebaseEvent("screen_view", params);
    }

    /** Reports the seconds a screen stayed in use. */
    public static void trackScreenTime(int seconds, String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putInt("time_spent", seconds);
        logFirebaseEvent("screen_time", params);
    }

    /** Reports the seconds between a screen's resume and its pause. */
    public static void logSessionDuration(int seconds, String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putInt("duration", seconds);
        logFirebaseEvent("session_duration", params);
    }
}
