/*
 * Handles the app-info response from a Retrofit call. It parses the JSON body into
 * AppSpecificInfoResponseModel, decrypts eight ad-unit payloads with the AES key, IV and cipher
 * held by UserPrefs, and saves them along with the model's counters and feature flags. Ad-unit
 * strings, several flags, the session interval and the default tab go to the AppDB key-value
 * table. Counters, limits and other flags go to the "pay_board_user_data" SharedPreferences file,
 * and the four button flags go through UserPrefs setters. All decryption runs before any write,
 * and the listener is called only when every step succeeded.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.KeyValueLocalStorage;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.AppSpecificInfoResponseModel;
import com.elrevik.common.utils.UserPrefs;

import app.checks.AesDecryptor;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the raw Callback type, so response.body() is typed as Object and has to be cast to
 * ResponseBody before it can be read.
 */
public final class AppInfoResponseCallback implements Callback {
    /**
     * Called after all values are stored; it may be null, in which case the results are saved
     * without notifying anyone.
     */
    public final OnDoneListener listener;

    @Override
    public final void onResponse(Call call, Response response) {
        // Any exception from parsing, decrypting or storing jumps to the catch below and skips the
        // listener; writes issued before the failing step stay in place, because each write is
        // separate.
        try {
            // A null body, which Retrofit gives for a non-2xx status, stores nothing and does not
            // call the listener.
            if (response.body() != null) {
                // string() reads the whole body into memory and closes it, so the body can be read
                // only once. If getData() is null, the first decrypt call below throws and nothing
                // is stored.
                AppSpecificInfoResponseModel model = new Gson().
                        fromJson(((ResponseBody) response.body()).string(), AppSpecificInfoResponseModel.class);

                // All eight decrypt calls share this key, IV and cipher. If no keys have been
                // saved yet and this returns null, the getter call throws and the whole response
                // is dropped.
                AesKeysModel aesKeysModel = UserPrefs.getInstance().getAesKeysModel(PayBoardIndicApplication.getInstance());
                // Decrypting every payload before any store is touched means a bad key or a
                // corrupt payload aborts with all previously stored ad-unit lists left as they
                // were, not half replaced.
                String fbAdUnits = AesDecryptor.decrypt(aesKeysModel.getAES_KEY(),
                        aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(),
                        model.getData().getVideo91FbStyleFeedsAdsMetaData());

                String adUnits = AesDecryptor.decrypt(aesKeysModel.getAES_KEY(),
                        aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(),
                        model.getData().getAdsMetaData());

                String homeAdUnits = AesDecryptor.decrypt(aesKeysModel.getAES_KEY(),
                        aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(),
                        model.getData().getAdsMetaDataHome());

                String walletAdUnits = AesDecryptor.decrypt(aesKeysModel.getAES_KEY(),
                        aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(),
                        model.getData().getAdsMetaDataForM91WalletScreen());

                String scrtchAdUnits = AesDecryptor.decrypt(aesKeysModel.getAES_KEY(),
                        aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(),
                        model.getData().getScratchInterstitialAdsMetaData());

                String tiktkAdUnits = AesDecryptor.decrypt(aesKeysModel.getAES_KEY(),
                        aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(),
                        model.getData().getVideo91TiktokStyleFeedsAdsMetaData());

                String payAdUnits = AesDecryptor.decrypt(aesKeysModel.getAES_KEY(),
                        aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(),
                        model.getData().getAdsMetaDataPayScreen());

                String playAdUnits = AesDecryptor.decrypt(aesKeysModel.getAES_KEY(),
                        aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(),
                        model.getData().getAdsMetaDataPlayScreen());

                // Each block below writes one value under a fixed key string, and readers must
                // look it up under the same string. If a key is renamed here, a lookup under the
                // old name keeps finding the stale entry.
                UserPrefs.getInstance();
                PayBoardIndicApplication adUnitsApp = PayBoardIndicApplication.getInstance();
                KeyValueLocalStorage adUnitsStorage = new KeyValueLocalStorage();
                // The general ad-unit list goes under the V1 key; the home, wallet, pay and play
                // lists below use the same prefix with a screen suffix.
                adUnitsStorage.setKeyName("AD_UNIT_IDS_V1");
                adUnitsStorage.setStringValue(adUnits);
                // The timestamp is taken separately for each entry, so entries written from one
                // response can differ by a few milliseconds.
                adUnitsStorage.setLastUpdatedMillis(System.currentTimeMillis());
                AppDB.getInstance(adUnitsApp.getApplicationContext()).keyValueLocalStorageDao().putValue(adUnitsStorage);

                UserPrefs.getInstance();
                PayBoardIndicApplication homeAdUnitsApp = PayBoardIndicApplication.getInstance();
                KeyValueLocalStorage homeAdUnitsStorage = new KeyValueLocalStorage();
                homeAdUnitsStorage.setKeyName("AD_UNIT_IDS_V1_HOME");
                homeAdUnitsStorage.setStringValue(homeAdUnits);
                homeAdUnitsStorage.setLastUpdatedMillis(System.currentTimeMillis());
                AppDB.getInstance(homeAdUnitsApp.getApplicationContext()).keyValueLocalStorageDao().putValue(homeAdUnitsStorage);

                UserPrefs.getInstance();
                PayBoardIndicApplication walletAdUnitsApp = PayBoardIndicApplication.getInstance();
                KeyValueLocalStorage walletAdUnitsStorage = new KeyValueLocalStorage();
                walletAdUnitsStorage.setKeyName("AD_UNIT_IDS_V1_WALLET");
                walletAdUnitsStorage.setStringValue(walletAdUnits);
                walletAdUnitsStorage.setLastUpdatedMillis(System.currentTimeMillis());
                AppDB.getInstance(walletAdUnitsApp.getApplicationContext()).keyValueLocalStorageDao().putValue(walletAdUnitsStorage);

                UserPrefs.getInstance();
                PayBoardIndicApplication payAdUnitsApp = PayBoardIndicApplication.getInstance();
                KeyValueLocalStorage payAdUnitsStorage = new KeyValueLocalStorage();
                payAdUnitsStorage.setKeyName("AD_UNIT_IDS_V1_PAY");
                payAdUnitsStorage.setStringValue(payAdUnits);
                payAdUnitsStorage.setLastUpdatedMillis(System.currentTimeMillis());
                AppDB.getInstance(payAdUnitsApp.getApplicationContext()).keyValueLocalStorageDao().putValue(payAdUnitsStorage);

                UserPrefs.getInstance();
                PayBoardIndicApplication playAdUnitsApp = PayBoardIndicApplication.getInstance();
                KeyValueLocalStorage playAdUnitsStorage = new KeyValueLocalStorage();
                playAdUnitsStorage.setKeyName("AD_UNIT_IDS_V1_PLAY");
                playAdUnitsStorage.setStringValue(playAdUnits);
                playAdUnitsStorage.setLastUpdatedMillis(System.currentTimeMillis());
                AppDB.getInstance(playAdUnitsApp.getApplicationContext()).keyValueLocalStorageDao().putValue(playAdUnitsStorage);


                UserPrefs.getInstance();
                Context adCounterContext = PayBoardIndicApplication.getInstance();
                int adCounter = model.getData().getAdCounter();
                // Mode 0 is Context.MODE_PRIVATE. apply() updates the in-memory preferences at
                // once and writes to disk in the background, so code in this process sees the new
                // value right after this line.
                SharedPreferences.Editor adCounterEditor = adCounterContext.getSharedPreferences("pay_board_user_data", 0).edit();
                adCounterEditor.putInt("AD_COUNTER", adCounter);
                adCounterEditor.apply();

                UserPrefs.getInstance();
                Context dailyRequestContext = PayBoardIndicApplication.getInstance();
                // This is a boxed Integer. If the model leaves it null, unboxing in putInt throws,
                // and every write after this point is skipped along with the listener.
                Integer dailyAdRequestCount = model.getData().getDailyAdRequestCount();
                SharedPreferences.Editor dailyRequestEditor = dailyRequestContext.getSharedPreferences("pay_board_user_data", 0).edit();
                dailyRequestEditor.putInt("DAILY_ADS_REQUEST_COUNT", dailyAdRequestCount);
                dailyRequestEditor.apply();

                UserPrefs.getInstance();
                PayBoardIndicApplication fbAdUnitsApp = PayBoardIndicApplication.getInstance();
                KeyValueLocalStorage fbAdUnitsStorage = new KeyValueLocalStorage();
                fbAdUnitsStorage.setKeyName("AD_UNIT_IDS_FB_STYLE_FEEDS");
                fbAdUnitsStorage.setStringValue(fbAdUnits);
                fbAdUnitsStorage.setLastUpdatedMillis(System.currentTimeMillis());
                AppDB.getInstance(fbAdUnitsApp.getApplicationContext()).keyValueLocalStorageDao().putValue(fbAdUnitsStorage);

                UserPrefs.getInstance();
                Context fbCounterContext = PayBoardIndicApplication.getInstance();
                int adsServerCountForFbFeeds = model.getData().getAdsServerCountForFbFeeds();
                SharedPreferences.Editor fbCounterEditor = fbCounterContext.getSharedPreferences("pay_board_user_data", 0).edit();
                fbCounterEditor.putInt("AD_COUNTER_FB_FEEDS", adsServerCountForFbFeeds);
                fbCounterEditor.apply();

                UserPrefs.getInstance();
                Context thresholdContext = PayBoardIndicApplication.getInstance();
                int adLoadThresholdTime = model.getData().getAdLoadThresholdTime();
                SharedPreferences.Editor thresholdEditor = thresholdContext.getSharedPreferences("pay_board_user_data", 0).edit();
                thresholdEditor.putInt("AD_LOAD_THRESHOLD_TIME", adLoadThresholdTime);
                thresholdEditor.apply();

                UserPrefs.getInstance();
                PayBoardIndicApplication scratchAdUnitsApp = PayBoardIndicApplication.getInstance();
                KeyValueLocalStorage scratchAdUnitsStorage = new KeyValueLocalStorage();
                scratchAdUnitsStorage.setKeyName("AD_UNIT_IDS_SCRATCH");
                scratchAdUnitsStorage.setStringValue(scrtchAdUnits);
                scratchAdUnitsStorage.setLastUpdatedMillis(System.currentTimeMillis());
                AppDB.getInstance(scratchAdUnitsApp.getApplicationContext()).keyValueLocalStorageDao().putValue(scratchAdUnitsStorage);

                //Tik tok style feed ads
                UserPrefs.getInstance();
                PayBoardIndicApplication tiktokAdUnitsApp = PayBoardIndicApplication.getInstance();
                KeyValueLocalStorage tiktokAdUnitsStorage = new KeyValueLocalStorage();
                tiktokAdUnitsStorage.setKeyName("AD_UNIT_IDS_TIKTOK_STYLE_FEEDS");
                tiktokAdUnitsStorage.setStringValue(tiktkAdUnits);
                tiktokAdUnitsStorage.setLastUpdatedMillis(System.currentTimeMillis());
                AppDB.getInstance(tiktokAdUnitsApp.getApplicationContext()).keyValueLocalStorageDao().putValue(tiktokAdUnitsStorage);

                UserPrefs.getInstance();
                Context tiktokCounterContext = PayBoardIndicApplication.getInstance();
                int adsServerCountForTiktokFeeds = model.getData().getAdsServerCountForTiktokFeeds();
                SharedPreferences.Editor tiktokCounterEditor = tiktokCounterContext.getSharedPreferences("pay_board_user_data", 0).edit();
                tiktokCounterEditor.putInt("AD_COUNTER_TIKTOK_FEEDS", adsServerCountForTiktokFeeds);
                tiktokCounterEditor.apply();

                UserPrefs.getInstance();
                Context communityContext = PayBoardIndicApplication.getInstance();
                // Saved with putLong, so readers must call getLong; calling getInt on this key
                // throws ClassCastException.
                long communityCount = model.getData().getCommunityCount();
                SharedPreferences.Editor communityEditor = communityContext.getSharedPreferences("pay_board_user_data", 0).edit();
                communityEditor.putLong("COMMUNITY_COUNT", communityCount);
                communityEditor.apply();

                UserPrefs.getInstance();
                Context homeAdsContext = PayBoardIndicApplication.getInstance();
                boolean homeScreenShowAdsPanel = model.getData().isHomeScreenShowAdsPanel();
                // The home-ads flag lives in SharedPreferences, while the chat, download-banner,
                // lock-message and trade-tab flags below go to AppDB, so each reader has to query
                // the matching store for its key.
                homeAdsContext.getSharedPreferences("pay_board_user_data", 0).edit()
                        .putBoolean("home_show_ads", homeScreenShowAdsPanel).apply();

                UserPrefs.getInstance();
                PayBoardIndicApplication chatAdsApp = PayBoardIndicApplication.getInstance();
                boolean chatScreenShowAdsPanel = model.getData().isChatScreenShowAdsPanel();
                KeyValueLocalStorage chatAdsStorage = new KeyValueLocalStorage();
                chatAdsStorage.setKeyName("chat_show_ads");
                // The chat flag uses setBooleanValue rather than setStringValue, so a reader must
                // fetch the boolean field of this entry.
                chatAdsStorage.setBooleanValue(chatScreenShowAdsPanel);
                chatAdsStorage.setLastUpdatedMillis(System.currentTimeMillis());
                AppDB.getInstance(chatAdsApp.getApplicationContext()).keyValueLocalStorageDao().putValue(chatAdsStorage);

                UserPrefs.getInstance();
                PayBoardIndicApplication kbDownloadApp = PayBoardIndicApplication.getInstance();
                boolean showKbDownloadBanner = model.getData().isShowKbDownloadBanner();
                KeyValueLocalStorage kbDownloadStorage = new KeyValueLocalStorage();
                kbDownloadStorage.setKeyName("showKbDownloadBanner");
                kbDownloadStorage.setBooleanValue(showKbDownloadBanner);
                kbDownloadStorage.setLastUpdatedMillis(System.currentTimeMillis());
                AppDB.getInstance(kbDownloadApp.getApplicationContext()).keyValueLocalStorageDao().putValue(kbDownloadStorage);

                //lock message feature opt-in
                UserPrefs.getInstance();
                PayBoardIndicApplication lockMsgApp = PayBoardIndicApplication.getInstance();
                boolean showMsgLockOpt = model.getData().isShowMsgLockOpt();
                KeyValueLocalStorage lockMsgStorage = new KeyValueLocalStorage();
                lockMsgStorage.setKeyName("showLockMessageOpt");
                lockMsgStorage.setBooleanValue(showMsgLockOpt);
                lockMsgStorage.setLastUpdatedMillis(System.currentTimeMillis());
                AppDB.getInstance(lockMsgApp.getApplicationContext()).keyValueLocalStorageDao().putValue(lockMsgStorage);

                //set should we take to trade tab
                UserPrefs.getInstance();
                PayBoardIndicApplication tradeTabApp = PayBoardIndicApplication.getInstance();
                boolean shouldTakeToTradeTab = model.getData().isShouldTakeToTradeTab();
                KeyValueLocalStorage tradeTabStorage = new KeyValueLocalStorage();
                tradeTabStorage.setKeyName("should_take_to_trade_tab");
                tradeTabStorage.setBooleanValue(shouldTakeToTradeTab);
                tradeTabStorage.setLastUpdatedMillis(System.currentTimeMillis());
                AppDB.getInstance(tradeTabApp.getApplicationContext()).keyValueLocalStorageDao().putValue(tradeTabStorage);

                // These four button flags go through UserPrefs setters rather than direct editor
                // calls, so their keys and their store are decided by UserPrefs.
                UserPrefs.getInstance().setShowSellButton(PayBoardIndicApplication.getInstance(),
                        model.getData().isShowSellBtn());

                UserPrefs.getInstance().setShowBuyButton(PayBoardIndicApplication.getInstance(),
                        model.getData().isShowBuyBtn());

                UserPrefs.getInstance().setShowTradeButton(PayBoardIndicApplication.getInstance(),
                        model.getData().isShowTradeBtn());

                UserPrefs.getInstance().setShowBurnButton(PayBoardIndicApplication.getInstance(),
                        model.getData().isShowBurnBtn());

                UserPrefs.getInstance();
                Context mintingContext = PayBoardIndicApplication.getInstance();
                double mintingPower = model.getData().getMintingPower();
                SharedPreferences.Editor mintingEditor = mintingContext.getSharedPreferences("pay_board_user_data", 0).edit();
                // SharedPreferences has no double type, so the value is narrowed to float. For
                // example, 1234567.89 becomes 1234567.875, so small fractional differences are
                // lost.
                mintingEditor.putFloat("USER_MINTING_POWER", (float) mintingPower);
                mintingEditor.apply();

                UserPrefs.getInstance();
                Context kbHookContext = PayBoardIndicApplication.getInstance();
                boolean showKbHook = model.getData().isShowKbHook();
                SharedPreferences.Editor kbHookEditor = kbHookContext.getSharedPreferences("pay_board_user_data", 0).edit();
                kbHookEditor.putBoolean("SHOW_KB_HOOK", showKbHook);
                kbHookEditor.apply();

                UserPrefs.getInstance();
                Context sessionContext = PayBoardIndicApplication.getInstance();
                double sessionUpdateInterval = model.getData().getUserSessionUpdateInterval();
                // Built with the two-argument constructor instead of setters; unlike the entries
                // above, no setLastUpdatedMillis call follows here or for the default-tab entry.
                KeyValueLocalStorage sessionStorage = new KeyValueLocalStorage("USER_SESSION_UPDATE_INTERVAL",
                        Double.valueOf(sessionUpdateInterval));
                AppDB.getInstance(sessionContext.getApplicationContext()).keyValueLocalStorageDao().putValue(sessionStorage);

                UserPrefs.getInstance();
                PayBoardIndicApplication defaultTabApp = PayBoardIndicApplication.getInstance();
                Integer defaultTabPosition = model.getData()
                        .getDefaultTabPosition();
                KeyValueLocalStorage defaultTabStorage = new KeyValueLocalStorage("DEFAULT_TAB_POS_TO_BE_SELECTED", defaultTabPosition);
                AppDB.getInstance(defaultTabApp.getApplicationContext()).keyValueLocalStorageDao().putValue(defaultTabStorage);

                UserPrefs.getInstance();
                Context transferContext = PayBoardIndicApplication.getInstance();
                double onChainTransferChrg = model.getData().getOnChainTransferChrg();
                SharedPreferences.Editor transferEditor = transferContext.getSharedPreferences("pay_board_user_data", 0).edit();
                // Stored as text through String.valueOf, so a charge of 2 is saved as "2.0" and
                // 0.75 as "0.75"; readers must parse it back as a double instead of calling
                // getFloat.
                transferEditor.putString("on_chain_transfer_charg", String.valueOf(onChainTransferChrg));
                transferEditor.apply();

                UserPrefs.getInstance();
                Context walletTimeContext = PayBoardIndicApplication.getInstance();
                int walletUpdateTimeInSec = model.getData().getWalletUpdateTimeInSec();
                SharedPreferences.Editor walletTimeEditor = walletTimeContext.getSharedPreferences("pay_board_user_data", 0).edit();
                walletTimeEditor.putInt("wallet_update_time", walletUpdateTimeInSec);
                walletTimeEditor.apply();

                UserPrefs.getInstance();
                Context mCardContext = PayBoardIndicApplication.getInstance();
                boolean showMCardPay = model.getData().isShowMCardPay();
                SharedPreferences.Editor mCardEditor = mCardContext.getSharedPreferences("pay_board_user_data", 0).edit();
                mCardEditor.putBoolean("show_mcard_pay", showMCardPay);
                mCardEditor.apply();

                UserPrefs.getInstance();
                Context rCardContext = PayBoardIndicApplication.getInstance();
                boolean showRCardPay = model.getData().isShowRCardPay();
                SharedPreferences.Editor rCardEditor = rCardContext.getSharedPreferences("pay_board_user_data", 0).edit();
                rCardEditor.putBoolean("show_rcard_pay", showRCardPay);
                rCardEditor.apply();

                UserPrefs.getInstance();
                Context networkTabContext = PayBoardIndicApplication.getInstance();
                // The network-tab setting arrives as a String, not a boolean, and is stored as
                // one; passing null to putString removes the key.
                String showNetworkTab = model.getData().getShowNetworkTab();
                SharedPreferences.Editor networkTabEditor = networkTabContext.getSharedPreferences("pay_board_user_data", 0).edit();
                networkTabEditor.putString("showNetworkTab", showNetworkTab);
                networkTabEditor.apply();

                // Reached only after every store call above has been issued; the apply() disk
                // writes may still be pending when onDone runs.
                if(listener != null){
                    listener.onDone();
                }
            }
        }
        catch (Exception e) {
            // Failures are only logged and never reach the listener, so a caller waiting on onDone
            // gets no signal that the update was abandoned.
            e.printStackTrace();
        }
    }

    /**
     * Transport failures are ignored as well: the listener is not called, and earlier stored
     * values stay in place.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable) {
    }

    public AppInfoResponseCallback(OnDoneListener listener) {
        this.listener = listener;
    }
}
