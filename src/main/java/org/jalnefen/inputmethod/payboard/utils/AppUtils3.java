/*
 * Static helpers used across the keyboard app, several of which share state through UserPrefs and
 * the "pay_board_user_data" preferences. Session tokens are renewed either asynchronously
 * (refreshSession) or on the calling thread (renewTokens), and renewTokens writes the new refresh
 * and JWT tokens back to UserPrefs. The text helpers build SpannableStrings that enlarge or
 * restyle given words, and getCurrencyLabel turns a wallet type into a localised label.
 * syncTimeSpent and calculateApproxEarnings read timestamps and figures from preferences, while
 * the remaining methods forward to AppUtils2 or AppUtils under other names.
 */
package org.jalnefen.inputmethod.payboard.utils;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.FeedDataModels.ShareMsgWithDeepLink;
import com.elrevik.common.models.GenerateJWTResponseModel;
import com.elrevik.common.models.RefreshTokenRequestBody;
import com.elrevik.common.models.UserLiteDto;
import com.elrevik.common.models.scratch_card.ScratchcardDTO;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.CommunityDataHolder;
import com.elrevik.common.utils.RequestCodes;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import app.receiver.ResultCallback2;
import fonts.FontManager;
import network.RetrofitProvider;
import services.ServiceFactory;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import callbacks.ResultCallback3;

import app.background.StringResolver;

public abstract class AppUtils3 {

    static {
        // Runs once when the class loads. WALLET91_APP_ID has no initialiser of its own, so the
        // value unboxed here stays unless code reassigns the public field.
        WALLET91_APP_ID = RequestCodes.requestCodeSecond.longValue();
    }
    /** The Kotlin helper object; the other names below are the same object. */
    public static final AppUtils2 sharedHelper = AppUtils2.INSTANCE;
    public static final AppUtils2 instance = sharedHelper;
    public static final AppUtils2 INSTANCE = sharedHelper;
    public static final AppUtils2 Companion = sharedHelper;
    public static final AppUtils2 companion = sharedHelper;
    /** The wallet mini app the recover-wallet sheet opens. */
    public static Long walletAppId = null;
    public static ScratchcardDTO scratchCard = null;
    public static long WALLET91_APP_ID;
    public static GoogleSignInClient signInClient = null;

    /**
     * Blocks on the network through execute(), so it has to run off the Android main thread. It
     * returns null when the call fails, when the response is unsuccessful (Retrofit then gives a
     * null body), or when getData() itself is null.
     */
    public static final String fetchShareMessage(String postId) {
        retrofit2.Call<ShareMsgWithDeepLink> request = RetrofitProvider.getRetrofit(PayBoardIndicApplication.getInstance()).create(PayBoardApi.class)
                .fetchContentDeepLink(postId);
        String data = null;
        try {
            retrofit2.Response<ShareMsgWithDeepLink> response = request.execute();
            ShareMsgWithDeepLink body = response.body();
            ShareMsgWithDeepLink shareMsgWithDeepLink = body;
            if (shareMsgWithDeepLink != null) {
                data = shareMsgWithDeepLink.getData();
            }

        } catch (Exception e) {
            // Any network or conversion exception is only logged, and the caller sees null.
            e.printStackTrace();

        }

        return data;
    }


    /**
     * Returns at once. The refresh call runs on Retrofit's background queue, and the outcome
     * reaches callback only through GenerateJwtCallback.
     */
    public static final void refreshSession(ResultCallback3 callback) {

        PayBoardApi payBoardApi = ServiceFactory.createService(PayBoardApi.class);
        UserPrefs userPrefs = UserPrefs.getInstance();
        PayBoardIndicApplication instance = PayBoardIndicApplication.getInstance();
        // getClass() only forces a null check on the singleton; the token itself comes from the
        // static getter with the application context.
        userPrefs.getClass();
        String refreshToken = UserPrefs.getRefreshToken(instance);
        payBoardApi.refreshToken(new RefreshTokenRequestBody(refreshToken)).enqueue(new GenerateJwtCallback(callback));

    }


    /** A token renewal that takes no answer (ChatFragmentOnViewCreated16, off the main thread). */
    public static final void refresh() {
        // The boolean from renewTokens is dropped, so callers cannot tell whether the tokens
        // changed. Like renewTokens, this blocks the calling thread.
        renewTokens();
    }

    /**
     * The synchronous variant returns true only when a body arrived and both tokens were parsed
     * and stored. A failed or unsuccessful call, a null body or any exception gives false.
     */
    public static final boolean renewTokens() {
        final PayBoardApi payBoardApi = ServiceFactory.createService(PayBoardApi.class);
        final UserPrefs userPrefs = UserPrefs.getInstance();
        final PayBoardIndicApplication instance = PayBoardIndicApplication.getInstance();
        userPrefs.getClass();
        retrofit2.Call<okhttp3.ResponseBody> request = payBoardApi.refreshToken(new RefreshTokenRequestBody(UserPrefs.getRefreshToken(instance)));
        try {
            retrofit2.Response<okhttp3.ResponseBody> response = request.execute();
            if (response.body() != null) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                okhttp3.ResponseBody body = response.body();
                // body.string() consumes the response stream, so the body can be read only once. A
                // null getData() raises here and is caught below, giving a false result.
                GenerateJWTResponseModel generateJWTResponseModel = gson.fromJson(body.string(), GenerateJWTResponseModel.class);
                UserPrefs userPrefs2 = UserPrefs.getInstance();
                PayBoardIndicApplication instance2 = PayBoardIndicApplication.getInstance();
                String refreshToken = generateJWTResponseModel.getData().getRefreshToken();
                userPrefs2.getClass();
                // The refresh token is written first, then the JWT. An exception between the two
                // writes would leave only the refresh token updated and return false.
                UserPrefs.setRefreshToken(instance2, refreshToken);

                UserPrefs userPrefs3 = UserPrefs.getInstance();
                PayBoardIndicApplication instance3 = PayBoardIndicApplication.getInstance();
                String jwtToken = generateJWTResponseModel.getData().getJwtToken();
                userPrefs3.getClass();
                UserPrefs.setJwtToken(instance3, jwtToken);

                return true;
            }

        } catch (Exception e) {
            // Any exception, whether from the network, Gson or the preference writes, is logged
            // and falls through to false.
            e.printStackTrace();
        }

        return false;

    }


    /**
     * Styles the first case-sensitive occurrence of each word at 1.3x size with the font from
     * FontManager.getTypeface. If any word is missing, every span added so far is dropped and the
     * plain text is returned. Example: for input "Earn coins daily" with ["coins", "weekly"],
     * indices 5 to 10 are styled for "coins", then "weekly" gives -1 and the result is unstyled.
     */
    public static final SpannableString highlightWords(Context mContext, String input, ArrayList<String> substrings) {
        SpannableString sp = new SpannableString(input);
        int size = substrings.size();
        for (int i = 0; i < size; i++) {
            int startIndex = StringsKt.indexOf(input, substrings.get(i), 0, false);
            // This is computed before the check, and it is read only when startIndex is 0 or more.
            int endIndex = substrings.get(i).length() + startIndex;
            if (startIndex < 0) {
                sp = new SpannableString(input);
                break;
            } else {
                // A span failure is logged and the loop moves on to the next word, keeping the
                // spans already set.
                try {
                    sp.setSpan(new RelativeSizeSpan(1.3f), startIndex, endIndex, 0);
                    FontManager fontManager = FontManager.getInstance();
                    fontManager.getClass();
                    Typeface robotoMediumFont = FontManager.getTypeface(mContext);
                    sp.setSpan(new CustomTypefaceSpan(robotoMediumFont), startIndex, endIndex, 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return sp;
    }


    /**
     * Returns the saved contact label for the trimmed number, the trimmed number itself when no
     * non-empty label is stored, and "" for blank input. Example: "  12345 " is looked up as
     * "12345"; with no mapping, the result is "12345".
     */
    public static final String lookupPhoneLabel(String phoneNumber) {
        String normalizedNumber = StringsKt.trim((CharSequence) phoneNumber).toString();

        String eventLabel = "";

        if (!TextUtils.isEmpty(normalizedNumber)) {
            // The key must match the stored entry exactly after trimming, since no other
            // normalisation is applied.
            eventLabel = PayBoardIndicApplication.contactHashMap.get(normalizedNumber);
            if (TextUtils.isEmpty(eventLabel)) {
                eventLabel = normalizedNumber;
            }
        }

        if (eventLabel == null) {
            eventLabel = "";
        }
        return eventLabel;
    }


    public static final void fetchAdvertisingId() {
        AppUtils2.fetchGAdId();
    }


    /**
     * The search word is lower-cased and matched ignoring case, so a capitalised match in the input
     * is found too. The styled span length uses the original word, which has the same length.
     */
    public static final SpannableString highlightWordsIgnoreCase(String input, ArrayList<String> substrings, Context mContext, Typeface robotoMediumFont) {
        // Unlike highlightWords, a missing word is skipped, and the size stays unchanged (1.0f),
        // so only the typeface marks a match.
        SpannableString sp = new SpannableString(input);
        int size = substrings.size();
        for (int i = 0; i < size; i++) {
            String lowerWord = substrings.get(i).toLowerCase();
            int startIndex = StringsKt.indexOf(input, lowerWord, 0, true);
            int endIndex = substrings.get(i).length() + startIndex;
            // The reset fires only when the last word is missing, and it then discards spans from
            // earlier matches too. Example: on "Coin bonus", ["coin", "zzz"] returns plain text,
            // while ["zzz", "coin"] styles indices 0 to 4.
            if (startIndex < 0 && i == substrings.size() - 1) {
                sp = new SpannableString(input);
                break;
            } else if (startIndex >= 0) {
                try {
                    sp.setSpan(new RelativeSizeSpan(1.0f), startIndex, endIndex, 0);
                    sp.setSpan(new CustomTypefaceSpan(robotoMediumFont), startIndex, endIndex, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return sp;
    }


    public static final void showGroupChat(long communityId, Context context) {
        // Forwards the community id as the first argument of refreshWalletMiniApp, with null as
        // the third.
        sharedHelper.refreshWalletMiniApp(communityId, context, null);

    }

    public static final void showMessage(int tabIndex, Context context) {
        // This is the same call updateCount makes below: AppUtils2.openDashboardTab with a null
        // third argument.
        AppUtils2.openDashboardTab(context, tabIndex, null);
    }


    /**
     * Maps "M91", "FIAT" and "ROVI" to localised labels and returns "" for null, empty or any
     * other value. Each branch tries the app's loaded language strings first and calls b_2.i when
     * that lookup returns null. It then replaces literal backslash-n pairs with real line breaks.
     */
    public static final String getCurrencyLabel(Context context, String currencyType) {
        Context applicationContext;
        String walletName = "";
        if (currencyType != null) {
            if (currencyType.length() > 0) {
                // The hash only narrows the case and the equals check confirms it. A string that
                // shares a hash but not the text reaches break and yields "".
                switch (currencyType.hashCode()) {
                    case 75813:
                        if (currencyType.equals("M91")) {

                            applicationContext = context.getApplicationContext();
                            // When the application context is null or not ScrollStateAware,
                            // walletName stays "", and the replace below still returns "".
                            if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                                Object localized = StringResolver.resolve(applicationContext, R.string.rs_symbol, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                if (localized == null) {
                                    localized = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.rs_symbol, "context.resources.getString(resName)");
                                }
                                walletName = (String) localized;
                            }
                            // The Java literal "\\n" is a backslash followed by n, so translated
                            // text can carry line breaks as escape pairs.
                            return StringsKt.replace(walletName, "\\n", "\n", false);
                        }
                        break;
                    case 2157622:
                        if (currencyType.equals("FIAT")) {

                            applicationContext = context.getApplicationContext();
                            if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                                Object localized = StringResolver.resolve(applicationContext, R.string.rs_without_dot, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                if (localized == null) {
                                    localized = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.rs_without_dot, "context.resources.getString(resName)");
                                }
                                walletName = (String) localized;
                            }
                            return StringsKt.replace(walletName, "\\n", "\n", false);
                        }
                        break;
                    case 2521520:
                        if (currencyType.equals("ROVI")) {
                            applicationContext = context.getApplicationContext();
                            if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                                Object localized = StringResolver.resolve(applicationContext, R.string.rovi_capital, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                if (localized == null) {
                                    localized = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.rovi_capital, "context.resources.getString(resName)");
                                }
                                walletName = (String) localized;
                            }
                            return StringsKt.replace(walletName, "\\n", "\n", false);
                        }
                        break;
                }
            }
        }
        return walletName;
    }


    /**
     * Collects capture group 1 of each match of CommunityDataHolder.pattern in order of
     * appearance, keeping repeats. No match gives an empty list. The pattern must define at least
     * one group, or group(1) throws.
     */
    public static final ArrayList<String> extractBracketed(String str) {
        ArrayList<String> arrayList = new ArrayList<>();
        Matcher mat = CommunityDataHolder.pattern.matcher(str);
        while (mat.find()) {
            String group = mat.group(1);
            arrayList.add(group);
        }
        return arrayList;
    }


    /**
     * Fetches today's time spent at most about once a minute unless forced, and only when the
     * network is available; when skipped, callback is never invoked. TIME_SPENT_SYNCED is only
     * read here. Example: a non-forced call 30 s after the stored time does nothing, while one 61
     * s after sends the request. The default 0 lets the first call through.
     */
    public static final void syncTimeSpent(Context context, boolean forced, ResultCallback2 callback) {
        UserPrefs userPrefs = UserPrefs.getInstance();
        userPrefs.getClass();
        // Mode 0 is Context.MODE_PRIVATE. This is the same preferences file that
        // calculateApproxEarnings reads below.
        SharedPreferences preferences = context.getSharedPreferences("pay_board_user_data", 0);
        Long lastSyncTime = preferences.getLong("TIME_SPENT_SYNCED", 0);
        // The gap must exceed one minute strictly; exactly 60000 ms does not trigger a fetch.
        if (forced || lastSyncTime == null || System.currentTimeMillis() - lastSyncTime > TimeUnit.MINUTES.toMillis(1)) {
            if (AppUtils.isNetworkAvailable(context)) {
                RetrofitProvider.getRetrofit(context).create(PayBoardApi.class)
                        .fetchTimeSpentToday().enqueue(new UserDataCallback(1, context, callback));
            }
        }
    }


    public static final void openPrivateGroupChat(FragmentActivity activity, long communityId, boolean isInvite) {
        // Launches GenericActivityForFragment with extras that select the "privateGroupChat"
        // fragment. These key strings must match what that activity reads.
        Intent intent = new Intent(activity, GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "privateGroupChat");
        intent.putExtra("groupId", communityId);
        intent.putExtra("isFromInvite", isInvite);
        activity.startActivity(intent);
    }

    /** Opens the chat of the group with this id (the JS bridge's openChatGroup). */
    public static final void openById(FragmentActivity activity, long groupId, boolean flag) {
        openPrivateGroupChat(activity, groupId, flag);
    }

    /** Opens the chat of a group the user is in (the JS bridge's joinCoinChatGroup). */
    public static final void openGroup(FragmentActivity activity, Long groupId, boolean isInvite) {
        // groupId is unboxed for this call, so it must not be null.
        openPrivateGroupChat(activity, groupId, isInvite);
    }

    /**
     * Estimates earnings as the served-ad count times (APPROX_EARNING_PER_1000_ADS / 1000), capped
     * at MAX_EARNING_CAP. Example: 2500 ads at 40 per 1000 gives 2500 × 0.04 = 100, and a cap of
     * 80 returns 80. On the first call of a new day it returns 0, stamps the current time and
     * clears the ad-served table.
     */
    public static final float calculateApproxEarnings() {
        float adsCount = 0.0f;
        try {

            // A failed query is ignored, and the count stays 0.
            adsCount = AppDB.getInstance(PayBoardIndicApplication.getInstance()).userAdServedDao().getToalCount();
        } catch (Exception e) {
        }
        UserPrefs userPrefs = UserPrefs.getInstance();
        PayBoardIndicApplication instance = PayBoardIndicApplication.getInstance();
        userPrefs.getClass();
        float adsLimit4RealUser = instance.getSharedPreferences("pay_board_user_data", 0).getFloat("APPROX_EARNING_PER_1000_ADS", 0.0f);
        double approxEarningFor1000Ads = Float.valueOf(adsLimit4RealUser).doubleValue();
        UserPrefs userPrefs2 = UserPrefs.getInstance();
        PayBoardIndicApplication instance2 = PayBoardIndicApplication.getInstance();
        userPrefs2.getClass();
        // An unset cap reads as 0, which clamps any positive estimate down to 0.
        float maxEarningCap = instance2.getSharedPreferences("pay_board_user_data", 0).getFloat("MAX_EARNING_CAP", 0.0f);
        double maxEarningCapInt = Float.valueOf(maxEarningCap).doubleValue();
        int adsPerBatch = 1000;
        int divisor = adsPerBatch;
        double earningPerAd = approxEarningFor1000Ads / divisor;
        float earnings = 0.0f;
        // Skips the product when no ads were counted, so earnings stays 0.
        if (!(adsCount == earnings)) earnings = adsCount * ((float) earningPerAd);
        float approxEarnings = (float) maxEarningCapInt;
        if (earnings > approxEarnings) earnings = approxEarnings;
        UserPrefs userPrefs3 = UserPrefs.getInstance();
        PayBoardIndicApplication instance3 = PayBoardIndicApplication.getInstance();
        userPrefs3.getClass();
        Long adsServedTimeInMilliSec = instance3.getSharedPreferences("pay_board_user_data", 0).getLong("ADS_SERVED_TIME_IN_MILLISEC", 0L);
        // A timestamp that was never written defaults to 0, which is not today, so the very first
        // call also takes this reset path.
        if (!DateUtils.isToday(adsServedTimeInMilliSec.longValue())) {
            earnings = 0.0f;

            UserPrefs userPrefs4 = UserPrefs.getInstance();
            PayBoardIndicApplication instance4 = PayBoardIndicApplication.getInstance();
            Long adsServedMilliSec = System.currentTimeMillis();
            userPrefs4.getClass();
            SharedPreferences.Editor edit = instance4.getSharedPreferences("pay_board_user_data", 0).edit();
            edit.putLong("ADS_SERVED_TIME_IN_MILLISEC", adsServedMilliSec);
            edit.apply();


            // The count read above still belonged to the previous day, which is why earnings was
            // forced to 0 before the table is emptied for the new day.
            AppUtils2.clearAdServedTable();

        }

        return earnings;
    }


    /**
     * Copies the first name, last name, nickname and profile image of the stored profile into
     * their own preference entries. A null field leaves the earlier value in place, and any
     * exception is only logged.
     */
    public static final void syncUserProfile() {
        try {
            UserPrefs userPrefs = UserPrefs.getInstance();
            PayBoardIndicApplication instance = PayBoardIndicApplication.getInstance();
            userPrefs.getClass();
            UserLiteDto properties = UserPrefs.getUserProfileData(instance);
            if (properties.getFirstName() != null) {
                UserPrefs userPrefs2 = UserPrefs.getInstance();
                PayBoardIndicApplication instance2 = PayBoardIndicApplication.getInstance();
                String firstName = properties.getFirstName();
                userPrefs2.getClass();
                UserPrefs.setFirstName(instance2, firstName);
            }
            if (properties.getLastName() != null) {
                UserPrefs userPrefs3 = UserPrefs.getInstance();
                PayBoardIndicApplication instance3 = PayBoardIndicApplication.getInstance();
                String lastName = properties.getLastName();
                userPrefs3.getClass();
                UserPrefs.setLastName(instance3, lastName);
            }
            if (properties.getProfileImage() != null) {
                UserPrefs userPrefs4 = UserPrefs.getInstance();
                PayBoardIndicApplication instance4 = PayBoardIndicApplication.getInstance();
                String profileImage = properties.getProfileImage();
                userPrefs4.getClass();
                UserPrefs.setProfilePicUrl(instance4, profileImage);
            }
            if (properties.getNickName() != null) {
                UserPrefs userPrefs5 = UserPrefs.getInstance();
                PayBoardIndicApplication instance5 = PayBoardIndicApplication.getInstance();
                String nickName = properties.getNickName();
                userPrefs5.getClass();
                UserPrefs.setNickName(instance5, nickName);
            }
        } catch (Exception e) {
            e.printStackTrace();


        }
    }



    public static final SpannableString styleText(Context context, String input, String substring) {
        // Same result as highlightSubstring below, with the arguments passed through in order.
        return AppUtils2.highlightSubstring(context, input, substring);
    }

    public static final long getSavedTime() {
        // Returns the start of today from AppUtils2 rather than a stored value, which makes it
        // identical to getStartOfTodayMillis.
        return AppUtils2.getStartOfTodayMillis();
    }

    public static final void bindImageView(ImageView view, boolean flip) {
        AppUtils2.rotateArrow(view, flip);

    }


    // Helpers of AppUtils2 and AppUtils reached through this class.

    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    public static String getCountryCode(Context context) {
        return AppUtils2.getCountryCode(context);
    }

    public static String getPhoneFromContact(FragmentActivity activity, Intent data) {
        return AppUtils2.getPhoneFromContact(activity, data);
    }

    public static long getStartOfTodayMillis() {
        return AppUtils2.getStartOfTodayMillis();
    }

    public static String getOrdinalSuffix(int day) {
        return AppUtils2.getOrdinalSuffix(day);
    }

    public static SpannableString highlightSubstring(Context context, String source, String part) {
        return AppUtils2.highlightSubstring(context, source, part);
    }

    public static void rotateArrow(ImageView view, boolean expand) {
        AppUtils2.rotateArrow(view, expand);
    }

    public static void sendSms(FragmentActivity activity, String number, String message) {
        AppUtils2.sendSms(activity, number, message);
    }

    public static void shareOnWhatsapp(FragmentActivity activity, String number, String message) {
        AppUtils2.shareOnWhatsapp(activity, number, message);
    }

    public static void recordSession(long openSessionTime, long closeSessionTime, com.elrevik.common.appdb.entities.session.SessionType sessionType, long maxSessionTime) {
        AppUtils2.recordSession(openSessionTime, closeSessionTime, sessionType, maxSessionTime);
    }

    /** The localised name of a wallet currency ("M91", "FIAT", "ROVI"). */
    public static String getWalletName(Context context, String walletType) {
        return getCurrencyLabel(context, walletType);
    }

    /** Opens the dashboard on the given home tab. */
    public static void updateCount(int tabIndex, Context context) {
        AppUtils2.openDashboardTab(context, tabIndex, null);
    }

    /** Today's date ("dd-MM-yyyy"), the key of the day's node in the realtime database's "message_count" (ChatUtilSendCompanionSendMessage4). */
    public static final String getSyncedDate() {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        // Locale.US keeps the digits ASCII, and the date follows the device's default time zone.
        return new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.US).format(new java.util.Date());
    }
}
