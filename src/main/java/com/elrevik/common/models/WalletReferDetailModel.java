/*
 * Reads the wallet and referral summary for a user: a BaseModel response whose data key holds
 * counts of referrals and orders, wallet and bcoin balances, withdrawal limits and fees, a user
 * rank and an optional map of error messages. Each value passes through untouched; no totals, fees
 * or limits are worked out here, so callers do any arithmetic themselves.
 */
package com.elrevik.common.models;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class WalletReferDetailModel extends BaseModel {
    /**
     * Package-private rather than private, so other classes in this package can read it without
     * the getter.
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
     * Static nested and Serializable, so it can be built without an outer instance and passed on
     * its own, for example in an Intent extra.
     */
    public static class Data  implements Serializable {
        @SerializedName("maxWithDrawalAmount")
        double maxWithDrawalAmount;


        /**
         * Stored as received; whether it is a fraction such as 0.02 or a whole percent such as 2
         * is not set by this class.
         */
        @SerializedName("paytmChargePercentage")
        double paytmChargePercentage;

        /**
         * activeReferrals, totalReferrals and withDrawalReferrals are separate counts, none
         * derived from another here.
         */
        @SerializedName("activeReferrals")
        long activeReferrals;

        @SerializedName("totalReferrals")
        long totalReferrals;

        @SerializedName("walletBalance")
        double walletBalance;

        @SerializedName("bcoins")
        double bcoins;

        @SerializedName("orderCount")
        long orderCount;

        @SerializedName("userRank")
        UserRank userRank;

        @SerializedName("withdrawalFee")
        double withdrawalFee;

        /**
         * Marked Nullable because the payload may omit it; read it only after a null check.
         */
        @SerializedName("errorMessages")
        @Nullable
        Map<String,String> errorMessages;

        /**
         * A primitive boolean, so a missing key reads as false.
         */
        @SerializedName("isWithDrawalEnable")
        boolean isWithDrawalEnable;

        @SerializedName("withDrawalReferrals")
        long withDrawalReferrals;

        public long getActiveReferrals() {
            return activeReferrals;
        }

        public double getBcoins() {
            return bcoins;
        }

        public Map<String, String> getErrorMessages() {
            return errorMessages;
        }

        public double getMaxWithDrawalAmount() {
            return maxWithDrawalAmount;
        }

        public long getOrderCount() {
            return orderCount;
        }

        public double getPaytmChargePercentage() {
            return paytmChargePercentage;
        }

        public long getTotalReferrals() {
            return totalReferrals;
        }

        public UserRank getUserRank() {
            return userRank;
        }

        public double getWalletBalance() {
            return walletBalance;
        }

        public long getWithDrawalReferrals() {
            return withDrawalReferrals;
        }

        public double getWithdrawalFee() {
            return withdrawalFee;
        }

        /**
         * Getter keeps the field name as is, giving isWithDrawalEnable.
         */
        public boolean isWithDrawalEnable() {
            return isWithDrawalEnable;
        }

        public void setActiveReferrals(long activeReferrals) {
            this.activeReferrals = activeReferrals;
        }

        public void setBcoins(double bcoins) {
            this.bcoins = bcoins;
        }

        public void setErrorMessages(Map<String, String> errorMessages) {
            this.errorMessages = errorMessages;
        }

        public void setMaxWithDrawalAmount(double maxWithDrawalAmount) {
            this.maxWithDrawalAmount = maxWithDrawalAmount;
        }

        public void setOrderCount(long orderCount) {
            this.orderCount = orderCount;
        }

        public void setPaytmChargePercentage(double paytmChargePercentage) {
            this.paytmChargePercentage = paytmChargePercentage;
        }

        public void setTotalReferrals(long totalReferrals) {
            this.totalReferrals = totalReferrals;
        }

        public void setUserRank(UserRank userRank) {
            this.userRank = userRank;
        }

        public void setWalletBalance(double walletBalance) {
            this.walletBalance = walletBalance;
        }

        /**
         * Setter drops the "is" prefix of the field, so a bean-style lookup of the property name
         * will differ from the getter's.
         */
        public void setWithDrawalEnable(boolean withDrawalEnable) {
            isWithDrawalEnable = withDrawalEnable;
        }

        public void setWithDrawalReferrals(long withDrawalReferrals) {
            this.withDrawalReferrals = withDrawalReferrals;
        }

        public void setWithdrawalFee(double withdrawalFee) {
            this.withdrawalFee = withdrawalFee;
        }
    }
}
