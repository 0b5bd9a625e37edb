/*
 * Carries app-wide settings taken from the data key of a reply. These are booleans that switch
 * buttons, panels and hooks, counts and intervals for ad loading and session updates, raw ad
 * metadata strings per screen and feed style, and a few wallet and community figures. Gson builds
 * Data through its implicit no-argument constructor, so field initializers act as defaults when a
 * key is missing, and any value present in the JSON replaces them. getKeywordIntentCount is the
 * only accessor that computes anything; every other one returns or stores the field as it is.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AppSpecificInfoResponseModel extends BaseModel {
    /**
     * Null when the reply has no data key, so a caller must check it before reading any setting.
     */
    @SerializedName("data")
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Fields without an initializer start at 0, false or null. Most are package-private, while
     * communityCount, mintingPower and shareReferralImage are private and reachable only through
     * their accessors.
     */
    public static class Data implements Serializable {
        /**
         * showRCardPay and showMCardPay are separate flags, and each is false when its key is
         * absent.
         */
        @SerializedName("showRCardPay")
        boolean showRCardPay;

        @SerializedName("showMCardPay")
        boolean showMCardPay;

        @SerializedName("showCryptoWallet")
        boolean showCryptoWallet;

        /**
         * Held as a String, unlike the boolean show flags, so the text passes through untouched
         * and any true or false reading of it is left to callers.
         */
        @SerializedName("showNetworkTab")
        String showNetworkTab;

        /**
         * Stays 0 when the key is absent, since this field has no initializer.
         */
        @SerializedName("walletUpdateTimeInSec")
        int walletUpdateTimeInSec;

        /**
         * Held as a long, so large counts fit, and it is read only through its accessors.
         */
        @SerializedName("communityCount")
        private long communityCount;

        /**
         * A double, so fractional values pass through with no rounding.
         */
        @SerializedName("mintingPower")
        private double mintingPower;

        /**
         * Each button flag (trade, sell, buy and burn) is read on its own, and nothing here makes
         * one depend on another.
         */
        @SerializedName("showTradeBtn")
        boolean showTradeBtn;

        @SerializedName("showSellBtn")
        boolean showSellBtn;

        @SerializedName("showBuyBtn")
        boolean showBuyBtn;

        @SerializedName("showBurnBtn")
        boolean showBurnBtn;

        /**
         * False when absent, and this class does not relate it to defaultTabPosition.
         */
        @SerializedName("shouldTakeToTradeTab")
        boolean shouldTakeToTradeTab;

        /**
         * Stored as a double with no unit or bounds applied here.
         */
        @SerializedName("onChainTransferChrg")
        double onChainTransferChrg;

        /**
         * showKbHook and showKbDownloadBanner are independent keys, each false when missing.
         */
        @SerializedName("showKbHook")
        boolean showKbHook;

        /**
         * The interval exists twice, as JSON text and as a millisecond count under separate keys,
         * and nothing here keeps the two in step.
         */
        @SerializedName("kbSignatureTimeIntervalJson")
        String kbSignatureTimeIntervalJson;

        @SerializedName("kbSignatureTimeIntervalInMillis")
        long kbSignatureTimeIntervalInMillis;

        @SerializedName("showMsgLockOpt")
        boolean showMsgLockOpt;

        /**
         * The home and chat ad panels are switched by separate keys.
         */
        @SerializedName("homeScreenShowAdsPanel")
        boolean homeScreenShowAdsPanel;

        @SerializedName("chatScreenShowAdsPanel")
        boolean chatScreenShowAdsPanel;

        @SerializedName("showKbDownloadBanner")
        boolean showKbDownloadBanner;

        /**
         * The Fb and Tiktok feed counts are separate keys, and both stay 0 when absent.
         */
        @SerializedName("adsServerCountForFbFeeds")
        int adsServerCountForFbFeeds;

        @SerializedName("adsServerCountForTiktokFeeds")
        int adsServerCountForTiktokFeeds;

        /**
         * Ad metadata arrives as raw strings, one key per screen or feed style, and this class
         * never parses them.
         */
        @SerializedName("video91FbStyleFeedsAdsMetaData")
        String video91FbStyleFeedsAdsMetaData;

        @SerializedName("video91TiktokStyleFeedsAdsMetaData")
        String video91TiktokStyleFeedsAdsMetaData;

        @SerializedName("adsMetaDataPlayScreen")
        String adsMetaDataPlayScreen;

        @SerializedName("adsMetaDataHome")
        String adsMetaDataHome;

        @SerializedName("adsMetaDataForM91WalletScreen")
        String adsMetaDataForM91WalletScreen;

        @SerializedName("adsMetaDataPayScreen")
        String adsMetaDataPayScreen;

        /**
         * Defaults to 10 when the reply omits adCounter. Unlike keywordIntentCount, an explicit 0
         * in the JSON replaces the default rather than falling back to it.
         */
        @SerializedName("adCounter")
        int adCounter = 10;

        /**
         * Defaults to 2000 when absent, and nothing checks that a sent value is positive.
         */
        @SerializedName("dailyAdRequestCount")
        int dailyAdRequestCount = 2000;

        /**
         * Defaults to 48 when the key is absent.
         */
        @SerializedName("adsEnableNotificationInterval")
        int adsEnableNotificationInterval = 48;

        /**
         * Defaults to 45 when absent, but JSON or the setter may store any int, negatives
         * included.
         */
        @SerializedName("adLoadThresholdTime")
        int adLoadThresholdTime = 45;//Seconds

        /**
         * Another raw metadata string, left null when the key is absent.
         */
        @SerializedName("scratchInterstitialAdsMetaData")
        String scratchInterstitialAdsMetaData;

        //Number of keyword to consider for intent
        @SerializedName("keywordIntentCount")
        int keywordIntentCount = 0;

        /**
         * General ad metadata, kept apart from the per-screen strings, with no fallback from one
         * to the other.
         */
        @SerializedName("adsMetaData")
        String adsMetaData;

        @SerializedName("shareReferralImage")
        private String shareReferralImage;

        /**
         * The explicit 0 matches the int default, so an absent key and a sent 0 look the same.
         */
        @SerializedName("defaultTabPosition")
        int defaultTabPosition = 0;

        //Interval for update user session in mill sec
        @SerializedName("userSessionUpdateInterval")
        long userSessionUpdateInterval;

        //Interval for get approx earning in mill sec
        @SerializedName("userApproxEarningUpdateInterval")
        long userApproxEarningUpdateInterval;

        public int getAdCounter() {
            return adCounter;
        }

        /**
         * Returns the stored value unchanged, unlike getKeywordIntentCount, so a sent 0 stays 0.
         */
        public int getAdLoadThresholdTime() {
            return adLoadThresholdTime;
        }

        public int getAdsEnableNotificationInterval() {
            return adsEnableNotificationInterval;
        }

        public String getAdsMetaData() {
            return adsMetaData;
        }

        public String getAdsMetaDataForM91WalletScreen() {
            return adsMetaDataForM91WalletScreen;
        }

        public String getAdsMetaDataHome() {
            return adsMetaDataHome;
        }

        public String getAdsMetaDataPayScreen() {
            return adsMetaDataPayScreen;
        }

        public String getAdsMetaDataPlayScreen() {
            return adsMetaDataPlayScreen;
        }

        public int getAdsServerCountForFbFeeds() {
            return adsServerCountForFbFeeds;
        }

        public int getAdsServerCountForTiktokFeeds() {
            return adsServerCountForTiktokFeeds;
        }

        public long getCommunityCount() {
            return communityCount;
        }

        public int getDailyAdRequestCount() {
            return dailyAdRequestCount;
        }

        public int getDefaultTabPosition() {
            return defaultTabPosition;
        }


        public long getKbSignatureTimeIntervalInMillis() {
            return kbSignatureTimeIntervalInMillis;
        }

        public String getKbSignatureTimeIntervalJson() {
            return kbSignatureTimeIntervalJson;
        }

        /**
         * Maps 0 to 10, so an absent key and an explicit 0 both yield 10, while any other value
         * passes through: 5 returns 5, 0 returns 10 and -1 returns -1. The field itself still
         * holds 0, so Gson writing this object back out emits the raw 0, not 10.
         */
        public int getKeywordIntentCount() {
            return keywordIntentCount == 0 ? 10 : keywordIntentCount;
        }

        public double getMintingPower() {
            return mintingPower;
        }

        public double getOnChainTransferChrg() {
            return onChainTransferChrg;
        }

        public String getScratchInterstitialAdsMetaData() {
            return scratchInterstitialAdsMetaData;
        }

        public String getShareReferralImage() {
            return shareReferralImage;
        }

        /**
         * Reads the same field as isShowCryptoWallet, so both return showCryptoWallet.
         */
        public boolean getShowCryptoWallet() {
            return showCryptoWallet;
        }

        public String getShowNetworkTab() {
            return showNetworkTab;
        }

        /**
         * Same rule as the session interval: it is 0 when absent, with no fallback period.
         */
        public long getUserApproxEarningUpdateInterval() {
            return userApproxEarningUpdateInterval;
        }

        /**
         * Stays 0 when the key is absent because the field has no initializer, so a caller using
         * it as a timer period gets no fallback here.
         */
        public long getUserSessionUpdateInterval() {
            return userSessionUpdateInterval;
        }

        public String getVideo91FbStyleFeedsAdsMetaData() {
            return video91FbStyleFeedsAdsMetaData;
        }

        public String getVideo91TiktokStyleFeedsAdsMetaData() {
            return video91TiktokStyleFeedsAdsMetaData;
        }

        public int getWalletUpdateTimeInSec() {
            return walletUpdateTimeInSec;
        }

        public boolean isChatScreenShowAdsPanel() {
            return chatScreenShowAdsPanel;
        }

        public boolean isHomeScreenShowAdsPanel() {
            return homeScreenShowAdsPanel;
        }

        public boolean isShouldTakeToTradeTab() {
            return shouldTakeToTradeTab;
        }

        public boolean isShowBurnBtn() {
            return showBurnBtn;
        }

        public boolean isShowBuyBtn() {
            return showBuyBtn;
        }

        public boolean isShowCryptoWallet() {
            return showCryptoWallet;
        }

        public boolean isShowKbDownloadBanner() {
            return showKbDownloadBanner;
        }

        public boolean isShowKbHook() {
            return showKbHook;
        }

        public boolean isShowMCardPay() {
            return showMCardPay;
        }

        public boolean isShowMsgLockOpt() {
            return showMsgLockOpt;
        }

        public boolean isShowRCardPay() {
            return showRCardPay;
        }

        public boolean isShowSellBtn() {
            return showSellBtn;
        }

        public boolean isShowTradeBtn() {
            return showTradeBtn;
        }

        /**
         * Overwrites the default of 10 with no check. A later parse of a reply that lacks the key
         * builds a fresh Data and so starts from 10 again.
         */
        public void setAdCounter(int adCounter) {
            this.adCounter = adCounter;
        }

        public void setAdLoadThresholdTime(int adLoadThresholdTime) {
            this.adLoadThresholdTime = adLoadThresholdTime;
        }

        public void setAdsEnableNotificationInterval(int adsEnableNotificationInterval) {
            this.adsEnableNotificationInterval = adsEnableNotificationInterval;
        }

        public void setAdsMetaData(String adsMetaData) {
            this.adsMetaData = adsMetaData;
        }

        public void setAdsMetaDataForM91WalletScreen(String adsMetaDataForM91WalletScreen) {
            this.adsMetaDataForM91WalletScreen = adsMetaDataForM91WalletScreen;
        }

        public void setAdsMetaDataHome(String adsMetaDataHome) {
            this.adsMetaDataHome = adsMetaDataHome;
        }

        public void setAdsMetaDataPayScreen(String adsMetaDataPayScreen) {
            this.adsMetaDataPayScreen = adsMetaDataPayScreen;
        }

        public void setAdsMetaDataPlayScreen(String adsMetaDataPlayScreen) {
            this.adsMetaDataPlayScreen = adsMetaDataPlayScreen;
        }

        public void setAdsServerCountForFbFeeds(int adsServerCountForFbFeeds) {
            this.adsServerCountForFbFeeds = adsServerCountForFbFeeds;
        }

        public void setAdsServerCountForTiktokFeeds(int adsServerCountForTiktokFeeds) {
            this.adsServerCountForTiktokFeeds = adsServerCountForTiktokFeeds;
        }

        public void setChatScreenShowAdsPanel(boolean chatScreenShowAdsPanel) {
            this.chatScreenShowAdsPanel = chatScreenShowAdsPanel;
        }

        public void setCommunityCount(long communityCount) {
            this.communityCount = communityCount;
        }

        public void setDailyAdRequestCount(int dailyAdRequestCount) {
            this.dailyAdRequestCount = dailyAdRequestCount;
        }

        public void setDefaultTabPosition(int defaultTabPosition) {
            this.defaultTabPosition = defaultTabPosition;
        }

        public void setHomeScreenShowAdsPanel(boolean homeScreenShowAdsPanel) {
            this.homeScreenShowAdsPanel = homeScreenShowAdsPanel;
        }

        /**
         * Sets only the millisecond form and leaves kbSignatureTimeIntervalJson unchanged.
         */
        public void setKbSignatureTimeIntervalInMillis(long kbSignatureTimeIntervalInMillis) {
            this.kbSignatureTimeIntervalInMillis = kbSignatureTimeIntervalInMillis;
        }

        public void setKbSignatureTimeIntervalJson(String kbSignatureTimeIntervalJson) {
            this.kbSignatureTimeIntervalJson = kbSignatureTimeIntervalJson;
        }

        /**
         * Storing 0 here makes getKeywordIntentCount report 10 again.
         */
        public void setKeywordIntentCount(int keywordIntentCount) {
            this.keywordIntentCount = keywordIntentCount;
        }

        public void setMintingPower(double mintingPower) {
            this.mintingPower = mintingPower;
        }

        public void setOnChainTransferChrg(double onChainTransferChrg) {
            this.onChainTransferChrg = onChainTransferChrg;
        }

        public void setScratchInterstitialAdsMetaData(String scratchInterstitialAdsMetaData) {
            this.scratchInterstitialAdsMetaData = scratchInterstitialAdsMetaData;
        }

        public void setShareReferralImage(String shareReferralImage) {
            this.shareReferralImage = shareReferralImage;
        }

        public void setShouldTakeToTradeTab(boolean shouldTakeToTradeTab) {
            this.shouldTakeToTradeTab = shouldTakeToTradeTab;
        }

        public void setShowBurnBtn(boolean showBurnBtn) {
            this.showBurnBtn = showBurnBtn;
        }

        public void setShowBuyBtn(boolean showBuyBtn) {
            this.showBuyBtn = showBuyBtn;
        }

        public void setShowCryptoWallet(boolean showCryptoWallet) {
            this.showCryptoWallet = showCryptoWallet;
        }

        public void setShowKbDownloadBanner(boolean showKbDownloadBanner) {
            this.showKbDownloadBanner = showKbDownloadBanner;
        }

        public void setShowKbHook(boolean showKbHook) {
            this.showKbHook = showKbHook;
        }

        public void setShowMCardPay(boolean showMCardPay) {
            this.showMCardPay = showMCardPay;
        }

        public void setShowMsgLockOpt(boolean showMsgLockOpt) {
            this.showMsgLockOpt = showMsgLockOpt;
        }

        public void setShowNetworkTab(String showNetworkTab) {
            this.showNetworkTab = showNetworkTab;
        }

        public void setShowRCardPay(boolean showRCardPay) {
            this.showRCardPay = showRCardPay;
        }

        public void setShowSellBtn(boolean showSellBtn) {
            this.showSellBtn = showSellBtn;
        }

        public void setShowTradeBtn(boolean showTradeBtn) {
            this.showTradeBtn = showTradeBtn;
        }

        public void setUserApproxEarningUpdateInterval(long userApproxEarningUpdateInterval) {
            this.userApproxEarningUpdateInterval = userApproxEarningUpdateInterval;
        }

        public void setUserSessionUpdateInterval(long userSessionUpdateInterval) {
            this.userSessionUpdateInterval = userSessionUpdateInterval;
        }

        public void setVideo91FbStyleFeedsAdsMetaData(String video91FbStyleFeedsAdsMetaData) {
            this.video91FbStyleFeedsAdsMetaData = video91FbStyleFeedsAdsMetaData;
        }

        public void setVideo91TiktokStyleFeedsAdsMetaData(String video91TiktokStyleFeedsAdsMetaData) {
            this.video91TiktokStyleFeedsAdsMetaData = video91TiktokStyleFeedsAdsMetaData;
        }

        public void setWalletUpdateTimeInSec(int walletUpdateTimeInSec) {
            this.walletUpdateTimeInSec = walletUpdateTimeInSec;
        }
    }
}
