package com.elrevik.common.models;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Map;

import t7.b_2;

/**
 * Response carrying the referral and withdrawal summary for the user's wallet.
 */
public class WalletReferDetailModel extends BaseModel {
    @b_2("data")
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * This class is Serializable, so every field type must be serializable too. That includes
     * UserRank and the map held in errorMessages.
     */
    public static class Data  implements Serializable {
        @b_2("maxWithDrawalAmount")
        double maxWithDrawalAmount;


        /**
         * This value is a plain double. The shown code does not fix whether it is a fraction or a
         * whole percentage.
         */
        @b_2("paytmChargePercentage")
        double paytmChargePercentage;

        /**
         * Counts are long and default to 0 when absent, so a missing value reads the same as a
         * real zero.
         */
        @b_2("activeReferrals")
        long activeReferrals;

        @b_2("totalReferrals")
        long totalReferrals;

        @b_2("walletBalance")
        double walletBalance;

        @b_2("bcoins")
        double bcoins;

        @b_2("orderCount")
        long orderCount;

        @b_2("userRank")
        UserRank userRank;

        @b_2("withdrawalFee")
        double withdrawalFee;

        /**
         * This field may be null, unlike the primitives below, so callers must check it before
         * looking up a key.
         */
        @b_2("errorMessages")
        @Nullable
        Map<String,String> errorMessages;

        /**
         * When this value is absent it defaults to false, which reads the same as withdrawal being
         * turned off.
         */
        @b_2("isWithDrawalEnable")
        boolean isWithDrawalEnable;

        @b_2("withDrawalReferrals")
        long withDrawalReferrals;

        public long getActiveReferrals() {
            return activeReferrals;
        }

        public double getBcoins() {
            return bcoins;
        }

        /**
         * This may return null, since the field is marked Nullable.
         */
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
         * The setter name drops the "is" prefix used by the field.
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
