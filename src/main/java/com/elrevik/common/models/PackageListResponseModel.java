/*
 * Holds a response that Gson maps from JSON: the outer object keeps one Data under the key data,
 * and Data carries package entries, path lists, on/off flags, numeric limits, key strings and many
 * URL strings. Each field's JSON key comes from its SerializedName, which in two places differs
 * from the field name. Renaming a field is therefore harmless to parsing, but editing an
 * annotation changes which key is read. Gson builds Data through its implicit no-argument
 * constructor, so field initializers supply defaults for omitted keys, and uninitialized fields
 * fall back to false, 0 or null. Accessors hand out the stored references directly, including the
 * lists and the map.
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * Only the data key is mapped at this level; when the response lacks it, getData returns null, so
 * callers check it before reading any Data value.
 */
public class PackageListResponseModel extends BaseModel {

    @SerializedName("data")
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Implementing Serializable lets a whole Data be written with Java serialization, which also
     * writes each PackageModel element and the list and map objects held here, so those must be
     * serializable as well or writing fails.
     */
    public static class Data implements Serializable {

        @SerializedName("freshChatUrl")
        String freshChatUrl;


        /**
         * Boolean fields without an initializer, such as this one, read as false when the key is
         * absent, so only an explicit true in the response turns them on.
         */
        @SerializedName("oldLoginFlow")
        boolean oldLoginFlow;

        /**
         * Both key strings are kept exactly as received, with no format or length check here, and
         * each reads as null when its key is absent.
         */
        @SerializedName("aesKey")
        String aesKey;

        @SerializedName("devKey")
        String devKey;

        /**
         * Held as text: Gson's string adapter also accepts a JSON number, so a value of 42 arrives
         * as "42", and callers must parse it before doing any arithmetic.
         */
        @SerializedName("timeStamp")
        String timeStamp;

        /**
         * Declared as ArrayList rather than List, so Gson creates an ArrayList and setPackageList
         * accepts only that type; an absent key leaves null, not an empty list.
         */
        @SerializedName("packageList")
        ArrayList<PackageModel> packageList;

        /**
         * This list and blackListedPath are null when their keys are absent, so readers must
         * handle null as well as empty; the lists and the two flags below are separate keys and
         * nothing here ties one to another.
         */
        @SerializedName("validPaths")
        List<String> validPaths;

        @SerializedName("blackListedPath")
        List<String> blackListedPath;

        @SerializedName("checkValidPath")
        boolean checkValidPath;

        @SerializedName("blockBlackListedApps")
        boolean blockBlackListedApps;

        /**
         * Reads 0 when absent; Gson parses ints exactly, so a value such as 7.5 makes it throw and
         * the whole response fails to parse.
         */
        @SerializedName("deleteMessagesOlderThanDays")
        int deleteMessagesOlderThanDays;
        /**
         * This and the other URL strings in Data are stored as received, without any check that
         * they are valid URLs, and read as null when their keys are absent.
         */
        @SerializedName("walletLevelWiseWebUrl")
        String walletLevelWiseWebUrl;
        @SerializedName("networkLevelWiseWebUrl")
        String networkLevelWiseWebUrl;

        /**
         * Defaults to true: Gson runs this initializer when building Data, so a response without
         * the key keeps true and only an explicit false turns it off.
         */
        @SerializedName("isPinCodeMandatory")
        boolean isPinCodeMandatory = true;

        @SerializedName("localShop")
        private String localShop;

        @SerializedName("inMobiNativePlacementId")
        String inMobiNativePlacementId;

        /**
         * Defaults to 5 when the key is absent; any value the response sends, including 0,
         * replaces it.
         */
        @SerializedName("adsInChatListingThresholdGap")
        int adsInChatListingThresholdGap = 5;

        @SerializedName("showUpdateStrip")
        boolean showUpdateStrip;

        @SerializedName("showOTPOverCall")
        private boolean showOTPOverCall;

        /**
         * The JSON key is singleInfiProduct while the field carries an is prefix; the annotation,
         * not the field name, decides the key, and the accessors isSingleInfiProduct and
         * setSingleInfiProduct drop the prefix.
         */
        @SerializedName("singleInfiProduct")
        boolean isSingleInfiProduct;

        public String getWalletString() {
            return walletString;
        }

        public void setWalletString(String walletString) {
            this.walletString = walletString;
        }

        public String getMcashString() {
            return mcashString;
        }

        public void setMcashString(String mcashString) {
            this.mcashString = mcashString;
        }

        /**
         * Declared below its accessors; field order has no effect on Gson binding.
         */
        @SerializedName("walletString")
        String walletString;

        @SerializedName("mcashString")
        String mcashString;

        @SerializedName("showCreateRoviWallet")
        boolean showCreateRoviWallet;

        /**
         * An int rather than a boolean, so it can carry more than two states; it reads 0 when
         * absent, and callers compare its value instead of testing it as true or false.
         */
        @SerializedName("showTrueCallerFlag")
        private int showTrueCallerFlag;

        /**
         * Same pattern as isSingleInfiProduct: key gridViewDefault, field isGridViewDefault,
         * accessors isGridViewDefault and setGridViewDefault.
         */
        @SerializedName("gridViewDefault")
        boolean isGridViewDefault;

        @SerializedName("localShopScannerURL")
        private String localShopScannerURL;
        @SerializedName("localShopUIUrl")
        String localShopUIUrl;

        @SerializedName("showLoginViaWa")
        boolean showLoginViaWa;

        @SerializedName("showLoginViaTC")
        boolean showLoginViaTC;

        /**
         * The explicit false equals the Java default, so behaviour is the same as leaving it
         * uninitialized.
         */
        @SerializedName("showLoginViaWaOnly")
        boolean showLoginViaWaOnly = false;

        @SerializedName("manageLocalShopUrl")
        private String manageLocalShopUrl;

        @SerializedName("addToFiatWalletURL")
        private String addToFiatWalletURL;

        @SerializedName("withdrawFromFiatWalletURL")
        private String withdrawFromFiatWalletURL;

        @SerializedName("blockGroupChat")
        private boolean blockGroupChat;

        /**
         * Reads 0 when the key is absent, so a caller using it as a cap cannot tell an explicit 0
         * from a missing value; the int holds no separate unset state.
         */
        @SerializedName("privateGroupMembersLimit")
        int privateGroupMembersLimit;

        /**
         * A long, so a value above the int range such as 3000000000 parses without overflow; an
         * absent key reads 0.
         */
        @SerializedName("maxStepsCountForADay")
        long maxStepsCountForADay;

        @SerializedName("razorPayTxId")
        String razorPayTxId;

        public long getVideoDurationInSeconds() {
            return videoDurationInSeconds;
        }

        public void setVideoDurationInSeconds(long videoDurationInSeconds) {
            this.videoDurationInSeconds = videoDurationInSeconds;
        }

        /**
         * Defaults to 120 when the key is absent; getVideoDurationInSeconds returns that until the
         * response or the setter replaces it.
         */
        @SerializedName("videoDurationInSeconds")
        long videoDurationInSeconds = 120;

        public Map<String, Long> getIdentifierGroupIdMap() {
            return identifierGroupIdMap;
        }

        public void setIdentifierGroupIdMap(Map<String, Long> identifierGroupIdMap) {
            this.identifierGroupIdMap = identifierGroupIdMap;
        }

        /**
         * Values are boxed Long: get on a missing key returns null, and unboxing that into a long
         * throws NullPointerException, so callers check for null first; the whole map is null when
         * the key is absent.
         */
        @SerializedName("identifierGroupIdMap")
        Map<String, Long> identifierGroupIdMap;

        public List<String> getStopWordsList() {
            return stopWordsList;
        }

        public void setStopWordsList(List<String> stopWordsList) {
            this.stopWordsList = stopWordsList;
        }

        public List<String> getHomeTopTabOrderList() {
            return homeTopTabOrderList;
        }

        public void setHomeTopTabOrderList(List<String> homeTopTabOrderList) {
            this.homeTopTabOrderList = homeTopTabOrderList;
        }

        /**
         * Gson fills the list in the order of the JSON array, so that order is kept; null when the
         * key is absent.
         */
        @SerializedName("homeTopTabOrderList")
        private List<String> homeTopTabOrderList;

        public boolean isGuestLoginEnabled() {
            return guestLoginEnabled;
        }

        public void setGuestLoginEnabled(boolean guestLoginEnabled) {
            this.guestLoginEnabled = guestLoginEnabled;
        }

        @SerializedName("guestLoginEnabled")
        boolean guestLoginEnabled;

        public boolean isShowCreateRoviWallet() {
            return showCreateRoviWallet;
        }

        public void setShowCreateRoviWallet(boolean showCreateRoviWallet) {
            this.showCreateRoviWallet = showCreateRoviWallet;
        }

        public boolean isLocalShopOrdersTab() {
            return localShopOrdersTab;
        }

        public void setLocalShopOrdersTab(boolean localShopOrdersTab) {
            this.localShopOrdersTab = localShopOrdersTab;
        }

        @SerializedName("localShopOrdersTab")
        boolean localShopOrdersTab;

        /**
         * Null when absent; the getter returns the stored list itself, so a caller that adds or
         * removes entries changes this model for every later reader.
         */
        @SerializedName("stopWordsList")
        private List<String> stopWordsList;

        /**
         * Typed String though the key names a model: Gson accepts a JSON string here and turns a
         * number or boolean into text, but a JSON object makes it throw, so a nested object must
         * arrive as an encoded string and be parsed separately.
         */
        @SerializedName("ticketingMiniAppModel")
        private String ticketingMiniAppModel;

        @SerializedName("offerSchemesMiniAppModel")
        private String offerSchemesMiniAppModel;

        public boolean isBlockGroupChat() {
            return blockGroupChat;
        }

        public int getPrivateGroupMembersLimit() {
            return privateGroupMembersLimit;
        }

        public void setPrivateGroupMembersLimit(int privateGroupMembersLimit) {
            this.privateGroupMembersLimit = privateGroupMembersLimit;
        }

        public void setBlockGroupChat(boolean blockGroupChat) {
            this.blockGroupChat = blockGroupChat;
        }

        public boolean isShowUpdateStrip() {
            return showUpdateStrip;
        }

        public void setShowUpdateStrip(boolean showUpdateStrip) {
            this.showUpdateStrip = showUpdateStrip;
        }

        public int getAdsInChatListingThresholdGap() {
            return adsInChatListingThresholdGap;
        }

        public void setAdsInChatListingThresholdGap(int adsInChatListingThresholdGap) {
            this.adsInChatListingThresholdGap = adsInChatListingThresholdGap;
        }

        public String getInMobiNativePlacementId() {
            return inMobiNativePlacementId;
        }

        public void setInMobiNativePlacementId(String inMobiNativePlacementId) {
            this.inMobiNativePlacementId = inMobiNativePlacementId;
        }

        public String getLocalShop() {
            return localShop;
        }

        public String getLocalShopUIUrl() {
            return localShopUIUrl;
        }

        public void setLocalShopUIUrl(String localShopUIUrl) {
            this.localShopUIUrl = localShopUIUrl;
        }

        public void setLocalShop(String localShop) {
            this.localShop = localShop;
        }

        /**
         * Returns true unless the response or setPinCodeMandatory stored false; the setter writes
         * the is-prefixed field.
         */
        public boolean isPinCodeMandatory() {
            return isPinCodeMandatory;
        }

        public void setPinCodeMandatory(boolean pinCodeMandatory) {
            isPinCodeMandatory = pinCodeMandatory;
        }

        public String getNetworkLevelWiseWebUrl() {
            return networkLevelWiseWebUrl;
        }

        public void setNetworkLevelWiseWebUrl(String networkLevelWiseWebUrl) {
            this.networkLevelWiseWebUrl = networkLevelWiseWebUrl;
        }

        public String getWalletLevelWiseWebUrl() {
            return walletLevelWiseWebUrl;
        }

        public void setWalletLevelWiseWebUrl(String walletLevelWiseWebUrl) {
            this.walletLevelWiseWebUrl = walletLevelWiseWebUrl;
        }

        public int getDeleteMessagesOlderThanDays() {
            return deleteMessagesOlderThanDays;
        }

        public void setDeleteMessagesOlderThanDays(int deleteMessagesOlderThanDays) {
            this.deleteMessagesOlderThanDays = deleteMessagesOlderThanDays;
        }

        public boolean isCheckValidPath() {
            return checkValidPath;
        }

        public void setCheckValidPath(boolean checkValidPath) {
            this.checkValidPath = checkValidPath;
        }

        public boolean isBlockBlackListedApps() {
            return blockBlackListedApps;
        }

        public void setBlockBlackListedApps(boolean blockBlackListedApps) {
            this.blockBlackListedApps = blockBlackListedApps;
        }

        public List<String> getBlackListedPath() {
            return blackListedPath;
        }

        public void setBlackListedPath(List<String> blackListedPath) {
            this.blackListedPath = blackListedPath;
        }

        public List<String> getValidPaths() {
            return validPaths;
        }

        public void setValidPaths(List<String> validPaths) {
            this.validPaths = validPaths;
        }

        public boolean isOldLoginFlow() {
            return oldLoginFlow;
        }

        public void setOldLoginFlow(boolean oldLoginFlow) {
            this.oldLoginFlow = oldLoginFlow;
        }

        public String getFreshChatUrl() {
            return freshChatUrl;
        }

        public void setFreshChatUrl(String freshChatUrl) {
            this.freshChatUrl = freshChatUrl;
        }

        public String getAesKey() {
            return aesKey;
        }

        public void setAesKey(String aesKey) {
            this.aesKey = aesKey;
        }

        public String getDevKey() {
            return devKey;
        }

        public void setDevKey(String devKey) {
            this.devKey = devKey;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        /**
         * Returns the stored ArrayList itself, or null when the key was absent; changes the caller
         * makes are seen by every other holder of this Data.
         */
        public ArrayList<PackageModel> getPackageList() {
            return packageList;
        }

        public void setPackageList(ArrayList<PackageModel> packageList) {
            this.packageList = packageList;
        }

        public boolean isShowOTPOverCall() {
            return showOTPOverCall;
        }

        public void setShowOTPOverCall(boolean showOTPOverCall) {
            this.showOTPOverCall = showOTPOverCall;
        }

        public int getShowTrueCallerFlag() {
            return showTrueCallerFlag;
        }

        public void setShowTrueCallerFlag(int showTrueCallerFlag) {
            this.showTrueCallerFlag = showTrueCallerFlag;
        }

        public boolean isGridViewDefault() {
            return isGridViewDefault;
        }

        public void setGridViewDefault(boolean gridViewDefault) {
            isGridViewDefault = gridViewDefault;
        }


        public String getLocalShopScannerURL() {
            return localShopScannerURL;
        }

        public void setLocalShopScannerURL(String localShopScannerURL) {
            this.localShopScannerURL = localShopScannerURL;
        }

        public boolean isShowLoginViaWa() {
            return showLoginViaWa;
        }

        public void setShowLoginViaWa(boolean showLoginViaWa) {
            this.showLoginViaWa = showLoginViaWa;
        }

        public boolean isShowLoginViaTC() {
            return showLoginViaTC;
        }

        public void setShowLoginViaTC(boolean showLoginViaTC) {
            this.showLoginViaTC = showLoginViaTC;
        }


        public boolean isShowLoginViaWaOnly() {
            return showLoginViaWaOnly;
        }

        public void setShowLoginViaWaOnly(boolean showLoginViaWaOnly) {
            this.showLoginViaWaOnly = showLoginViaWaOnly;
        }
        public boolean isSingleInfiProduct() {
            return isSingleInfiProduct;
        }

        public void setSingleInfiProduct(boolean singleInfiProduct) {
            isSingleInfiProduct = singleInfiProduct;
        }
        public long getMaxStepsCountForADay() {
            return maxStepsCountForADay;
        }

        public void setMaxStepsCountForADay(long maxStepsCountForADay) {
            this.maxStepsCountForADay = maxStepsCountForADay;
        }

        public String getManageLocalShopUrl() {
            return manageLocalShopUrl;
        }

        public void setManageLocalShopUrl(String manageLocalShopUrl) {
            this.manageLocalShopUrl = manageLocalShopUrl;
        }

        public String getAddToFiatWalletURL() {
            return addToFiatWalletURL;
        }

        public void setAddToFiatWalletURL(String addToFiatWalletURL) {
            this.addToFiatWalletURL = addToFiatWalletURL;
        }

        public String getWithdrawFromFiatWalletURL() {
            return withdrawFromFiatWalletURL;
        }

        public void setWithdrawFromFiatWalletURL(String withdrawFromFiatWalletURL) {
            this.withdrawFromFiatWalletURL = withdrawFromFiatWalletURL;
        }

        public String getNoticeBoardUrl() {
            return noticeBoardUrl;
        }

        public void setNoticeBoardUrl(String noticeBoardUrl) {
            this.noticeBoardUrl = noticeBoardUrl;
        }

        @SerializedName("noticeBoardUrl")
        private String noticeBoardUrl;

        public String getRazorPayTxId() {
            return razorPayTxId;
        }

        public void setRazorPayTxId(String razorPayTxId) {
            this.razorPayTxId = razorPayTxId;
        }
        public String getShareMsg() {
            return shareMsg;
        }

        public void setShareMsg(String shareMsg) {
            this.shareMsg = shareMsg;
        }

        @SerializedName("shareMsg")
        String shareMsg;

        public String getTicketingMiniAppModel() {
            return ticketingMiniAppModel;
        }

        public void setTicketingMiniAppModel(String ticketingMiniAppModel) {
            this.ticketingMiniAppModel = ticketingMiniAppModel;
        }

        public String getOfferSchemesMiniAppModel() {
            return offerSchemesMiniAppModel;
        }

        public void setOfferSchemesMiniAppModel(String offerSchemesMiniAppModel) {
            this.offerSchemesMiniAppModel = offerSchemesMiniAppModel;
        }
    }
}
