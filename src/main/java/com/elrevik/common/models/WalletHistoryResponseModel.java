/*
 * Gson response model for wallet history: it extends BaseModel and keeps the whole payload under
 * the JSON key data. Data holds the transaction list with totalRecords and endIndex, a balance
 * string, per-action message strings and show-button flags, withdrawal and add-money settings,
 * several URLs, two MiniAppModel slots, a user summary and an optional rank.
 * RoviBalanceStakeDetails keeps its balance and staked amounts as strings that default to "0" and
 * turns them into Double only when read. A malformed number therefore fails at the getter rather
 * than while Gson parses the response.
 */
package com.elrevik.common.models;

import androidx.annotation.Nullable;

import com.elrevik.common.models.wallet.WalletHistoryType;
import com.elrevik.common.models.wallet.WalletType;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class WalletHistoryResponseModel extends BaseModel {

    /**
     * Null when the response has no data key, so callers must check it before reading any nested
     * value.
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
     * Static, so it can be created without an outer WalletHistoryResponseModel, which Gson needs.
     * Java serialization of Data succeeds only if each non-null object it holds is itself
     * Serializable, otherwise NotSerializableException is thrown.
     */
    public static class Data implements Serializable {
        public void setSellRoviMessage( String sellRoviMessage) {
            this.sellRoviMessage = sellRoviMessage;
        }

        public String getSellRoviMessage() {
            return sellRoviMessage;
        }

        /**
         * Message strings default to null when their keys are missing; each has a plain getter and
         * setter.
         */
        @SerializedName("buyRoviMessage")
        String buyRoviMessage;
        @SerializedName("burnToRoviMessage")
        String burnToRoviMessage;

        @SerializedName("sellRoviMessage")
        String sellRoviMessage;

        @SerializedName("tradeRoviMessage")
        String tradeRoviMessage;

        public void setUserRank(@Nullable UserRank userRank) {
            this.userRank = userRank;
        }

        public @Nullable
        UserRank getUserRank() {
            return userRank;
        }

        @SerializedName("userRank")
        @Nullable UserRank userRank;

        public String getBuyRoviMessage() {
            return buyRoviMessage;
        }

        public void setBuyRoviMessage(String buyRoviMessage) {
            this.buyRoviMessage = buyRoviMessage;
        }

        public String getBurnToRoviMessage() {
            return burnToRoviMessage;
        }

        public void setBurnToRoviMessage(String burnToRoviMessage) {
            this.burnToRoviMessage = burnToRoviMessage;
        }

        public boolean isShowBuyBtn() {
            return showBuyBtn;
        }

        public void setShowBuyBtn(boolean showBuyBtn) {
            this.showBuyBtn = showBuyBtn;
        }

        public boolean isShowBurnBtn() {
            return showBurnBtn;
        }

        public void setShowBurnBtn(boolean showBurnBtn) {
            this.showBurnBtn = showBurnBtn;
        }

        /**
         * Primitive flags read as false when their keys are absent, the same as an explicit false.
         */
        @SerializedName("showBuyBtn")
        boolean showBuyBtn;
        @SerializedName("showBurnBtn")
        boolean showBurnBtn;

        public boolean isShowSellBtn() {
            return showSellBtn;
        }

        public void setShowSellBtn(boolean showSellBtn) {
            this.showSellBtn = showSellBtn;
        }

        public boolean isShowTradeBtn() {
            return showTradeBtn;
        }

        public void setShowTradeBtn(boolean showTradeBtn) {
            this.showTradeBtn = showTradeBtn;
        }

        @SerializedName("showSellBtn")
        boolean showSellBtn;
        @SerializedName("showTradeBtn")
        boolean showTradeBtn;

        /**
         * The field name starts with is, so its accessors are isWithDrawalEnabled and
         * setWithDrawalEnabled, while the JSON key keeps the is prefix.
         */
        @SerializedName("isWithDrawalEnabled")
        boolean isWithDrawalEnabled;

        @SerializedName("openWithdrawalInKb91")
        boolean openWithdrawalInKb91;

        /**
         * Arrives as a string and is returned unparsed; any arithmetic or formatting needs an
         * explicit conversion by the caller.
         */
        @SerializedName("currentBalance")
        String currentBalance;

        /**
         * Null when absent; when present, its getters parse strings on each call, as described on
         * RoviBalanceStakeDetails.
         */
        @SerializedName("roviBalanceStakingDetails")
        RoviBalanceStakeDetails roviBalanceStakingDetails;

        /**
         * Primitive int, so a missing key reads as 0; unlike endIndex it also has a setter.
         */
        @SerializedName("totalRecords")
        int totalRecords;

        public int getTotalRecords() {
            return totalRecords;
        }

        /** The bcoins wallet's total, last index of the page and buy links. */
        @SerializedName("totalBCoins")
        double totalBCoins;

        @SerializedName("endIndex")
        int endIndex;

        @SerializedName("buyBcoinsUrl")
        String buyBcoinsUrl;

        @SerializedName("buyBcoinsBaseUrl")
        String buyBcoinsBaseUrl;

        /**
         * totalBCoins, endIndex, buyBcoinsUrl and buyBcoinsBaseUrl have getters but no setters, so
         * only deserialization or direct access from this package sets them.
         */
        public double getTotalBCoins() {
            return totalBCoins;
        }

        public int getEndIndex() {
            return endIndex;
        }

        public String getBuyBcoinsUrl() {
            return buyBcoinsUrl;
        }

        public String getBuyBcoinsBaseUrl() {
            return buyBcoinsBaseUrl;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        /**
         * Gson maps a JSON string to the enum constant with that name and yields null for a value
         * it does not recognise, so callers must handle null.
         */
        @SerializedName("withdrawalType")
        WalletHistoryType withdrawalType;

        @SerializedName("walletType")
        WalletType walletType;

        /**
         * Same naming pattern as isWithDrawalEnabled: the accessors drop the duplicated is, and
         * the setter is setAddToWalletEnabled.
         */
        @SerializedName("isAddToWalletEnabled")
        boolean isAddToWalletEnabled;

        public boolean isAddToWalletEnabled() {
            return isAddToWalletEnabled;
        }

        public void setAddToWalletEnabled(boolean addToWalletEnabled) {
            isAddToWalletEnabled = addToWalletEnabled;
        }

        public WalletType getWalletType() {
            return walletType;
        }

        public void setWalletType(WalletType walletType) {
            this.walletType = walletType;
        }

        public WalletHistoryType getWithdrawalType() {
            return withdrawalType;
        }

        /**
         * Null rather than empty when the key is absent; the getter returns this same list, so
         * edits through it change the model.
         */
        @SerializedName("walletTransactionHistory")
        ArrayList<WalletHistoryTransactionModel> walletTransactionHistory;

        @SerializedName("addMoneyUrl")
        String addMoneyUrl;

        @SerializedName("application")
        MiniAppModel application;

        /**
         * Two separate MiniAppModel slots read from the distinct keys application and
         * payAtDukaanMiniAppModel.
         */
        @SerializedName("payAtDukaanMiniAppModel")
        MiniAppModel payAtDukaanMiniAppModel;

        @SerializedName("addMoneyBaseUrl")
        String addMoneyBaseUrl;

        @SerializedName("userLiteDto")
        UserLiteDto userLiteDto;

        @SerializedName("walletIconUrl")
        String walletIconUrl;

        public String getAddMoneyBaseUrl() {
            return addMoneyBaseUrl;
        }

        public void setWithdrawalType(WalletHistoryType withdrawalType) {
            this.withdrawalType = withdrawalType;
        }

        public boolean isOpenWithdrawalInKb91() {
            return openWithdrawalInKb91;
        }

        public void setOpenWithdrawalInKb91(boolean openWithdrawalInKb91) {
            this.openWithdrawalInKb91 = openWithdrawalInKb91;
        }

        public void setAddMoneyBaseUrl(String addMoneyBaseUrl) {
            this.addMoneyBaseUrl = addMoneyBaseUrl;
        }

        public RoviBalanceStakeDetails getRoviBalanceStakingDetails() {
            return roviBalanceStakingDetails;
        }

        public void setRoviBalanceStakingDetails(RoviBalanceStakeDetails roviBalanceStakingDetails) {
            this.roviBalanceStakingDetails = roviBalanceStakingDetails;
        }

        public String getWalletIconUrl() {
            return walletIconUrl;
        }

        public void setWalletIconUrl(String walletIconUrl) {
            this.walletIconUrl = walletIconUrl;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getTradeRoviMessage() {
            return tradeRoviMessage;
        }

        public void setTradeRoviMessage(String tradeRoviMessage) {
            this.tradeRoviMessage = tradeRoviMessage;
        }

        public UserLiteDto getUserLiteDto() {
            return userLiteDto;
        }

        public void setUserLiteDto(UserLiteDto userLiteDto) {
            this.userLiteDto = userLiteDto;
        }

        public MiniAppModel getPayAtDukaanMiniAppModel() {
            return payAtDukaanMiniAppModel;
        }

        public void setPayAtDukaanMiniAppModel(MiniAppModel payAtDukaanMiniAppModel) {
            this.payAtDukaanMiniAppModel = payAtDukaanMiniAppModel;
        }

        public boolean isWithDrawalEnabled() {
            return isWithDrawalEnabled;
        }

        public void setWithDrawalEnabled(boolean withDrawalEnabled) {
            isWithDrawalEnabled = withDrawalEnabled;
        }

        public String getAddMoneyUrl() {
            return addMoneyUrl;
        }

        public void setAddMoneyUrl(String addMoneyUrl) {
            this.addMoneyUrl = addMoneyUrl;
        }

        public MiniAppModel getApplication() {
            return application;
        }

        public void setApplication(MiniAppModel application) {
            this.application = application;
        }

        public ArrayList<WalletHistoryTransactionModel> getWalletTransactionHistory() {
            return walletTransactionHistory;
        }

        public void setWalletTransactionHistory(ArrayList<WalletHistoryTransactionModel> walletTransactionHistory) {
            this.walletTransactionHistory = walletTransactionHistory;
        }
    }

    /**
     * Both strings start as "0", and Gson keeps those initializers when a key is missing because
     * the class has an implicit no-argument constructor. An explicit JSON null still overwrites
     * them with null.
     */
    public static class RoviBalanceStakeDetails implements Serializable {
        @SerializedName("balance")
        String balance = "0";
        @SerializedName("staked")
        String staked = "0";

        /**
         * Parses the string on every call with Double.valueOf: "12.5" gives 12.5, "abc" throws
         * NumberFormatException, and null throws NullPointerException.
         */
        public Double getBalance() {
            return Double.valueOf(balance);
        }

        public Double getStaked() {
            return Double.valueOf(staked);
        }

        /**
         * Stores text unchecked; a non-numeric value surfaces only when the matching getter is
         * next called.
         */
        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setStaked(String staked) {
            this.staked = staked;
        }
    }
}
