/*
 * Wraps one page of wallet history: a "data" object with balances, the range and total count of
 * records, purchase and add-money links, an application model and the list of transactions.
 * Callers go through getData() to the nested Data, then read each part; nothing here computes or
 * checks any value.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WalletHistoryResponseModel extends BaseModel implements Serializable {

    @SerializedName("data")
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Payload type; its primitive fields read 0 when their keys are absent, while the strings, the
     * application and the list stay null.
     */
    public static class Data implements Serializable {

        /**
         * Both amounts are doubles, so fractional values pass through as sent.
         */
        @SerializedName("currentBalance")
        double currentBalance;

        @SerializedName("totalBCoins")
        double totalBCoins;

        /**
         * startIndex, endIndex and totalRecords are stored as given; this class does not check
         * that start is below end or that end stays within totalRecords.
         */
        @SerializedName("startIndex")
        int startIndex;

        @SerializedName("endIndex")
        int endIndex;

        @SerializedName("totalRecords")
        int totalRecords;

        /**
         * Each link comes as a pair, a URL and a base URL, held in separate strings; nothing here
         * joins or compares them.
         */
        @SerializedName("buyBcoinsUrl")
        String buyBcoinsUrl;

        @SerializedName("buyBcoinsBaseUrl")
        String buyBcoinsBaseUrl;

        /**
         * Object nested under the "application" key, read as a MiniAppModel.
         */
        @SerializedName("application")
        MiniAppModel application;

        /**
         * The getter returns this list itself, so changes made through it alter the model.
         */
        @SerializedName("walletTransactionHistory")
        ArrayList<WalletHistoryTransactionModel> walletTransactionHistory;

        @SerializedName("addMoneyUrl")
        String addMoneyUrl;

        @SerializedName("addMoneyBaseUrl")
        String addMoneyBaseUrl;

        public double getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(double currentBalance) {
            this.currentBalance = currentBalance;
        }

        public double getTotalBCoins() {
            return totalBCoins;
        }

        public void setTotalBCoins(double totalBCoins) {
            this.totalBCoins = totalBCoins;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public void setStartIndex(int startIndex) {
            this.startIndex = startIndex;
        }

        public int getEndIndex() {
            return endIndex;
        }

        public void setEndIndex(int endIndex) {
            this.endIndex = endIndex;
        }

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        public String getBuyBcoinsUrl() {
            return buyBcoinsUrl;
        }

        public void setBuyBcoinsUrl(String buyBcoinsUrl) {
            this.buyBcoinsUrl = buyBcoinsUrl;
        }

        public String getBuyBcoinsBaseUrl() {
            return buyBcoinsBaseUrl;
        }

        public void setBuyBcoinsBaseUrl(String buyBcoinsBaseUrl) {
            this.buyBcoinsBaseUrl = buyBcoinsBaseUrl;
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

        public String getAddMoneyUrl() {
            return addMoneyUrl;
        }

        public void setAddMoneyUrl(String addMoneyUrl) {
            this.addMoneyUrl = addMoneyUrl;
        }

        public String getAddMoneyBaseUrl() {
            return addMoneyBaseUrl;
        }

        public void setAddMoneyBaseUrl(String addMoneyBaseUrl) {
            this.addMoneyBaseUrl = addMoneyBaseUrl;
        }
    }
}
