/*
 * Carries wallet and referral figures under a "data" object: balance, Bcoins, referral counts, the
 * largest withdrawal amount and the withdrawal fee. Callers read them through getData(); the model
 * only stores values and does no arithmetic between them.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WalletReferDetailModel extends BaseModel {

    @SerializedName("data")
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * All fields are primitives, so any key missing from the JSON reads as 0.
     */
    public static class Data implements Serializable {

        @SerializedName("walletBalance")
        double walletBalance;

        /**
         * Referral counts are held as longs; active and withdrawal counts come under separate
         * keys, and no code here relates them to totalReferrals.
         */
        @SerializedName("activeReferrals")
        long activeReferrals;

        @SerializedName("totalReferrals")
        long totalReferrals;

        @SerializedName("withDrawalReferrals")
        long withDrawalReferrals;

        @SerializedName("bcoins")
        double bcoins;

        /**
         * The limit and fee are stored as given; this class never compares them with walletBalance
         * or bcoins.
         */
        @SerializedName("maxWithDrawalAmount")
        double maxWithDrawalAmount;

        @SerializedName("withdrawalFee")
        double withdrawalFee;


        public double getMaxWithDrawalAmount() {
            return maxWithDrawalAmount;
        }

        public void setMaxWithDrawalAmount(double maxWithDrawalAmount) {
            this.maxWithDrawalAmount = maxWithDrawalAmount;
        }

        public double getWalletBalance() {
            return walletBalance;
        }

        public void setWalletBalance(double walletBalance) {
            this.walletBalance = walletBalance;
        }

        public long getActiveReferrals() {
            return activeReferrals;
        }

        public void setActiveReferrals(long activeReferrals) {
            this.activeReferrals = activeReferrals;
        }

        public long getTotalReferrals() {
            return totalReferrals;
        }

        public void setTotalReferrals(long totalReferrals) {
            this.totalReferrals = totalReferrals;
        }

        public long getWithDrawalReferrals() {
            return withDrawalReferrals;
        }

        public void setWithDrawalReferrals(long withDrawalReferrals) {
            this.withDrawalReferrals = withDrawalReferrals;
        }

        public double getBcoins() {
            return bcoins;
        }

        public void setBcoins(double bcoins) {
            this.bcoins = bcoins;
        }

        public double getWithdrawalFee() {
            return withdrawalFee;
        }

        public void setWithdrawalFee(double withdrawalFee) {
            this.withdrawalFee = withdrawalFee;
        }
    }
}
