/*
 * Gson response for referral statistics. Data holds the total and active referral counts, the
 * total earnings as an amount and in Bcoin, and a list of ReferRewardModel rewards. The outer
 * class only wraps Data.
 */
package com.garrolix.base.models;

import com.garrolix.base.models.referral.ReferRewardModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class IntroducerCountResponse extends BaseModel implements Serializable {

    public IntroducerCountResponse.Data getData() {
        return data;
    }

    public void setData(IntroducerCountResponse.Data data) {
        this.data = data;
    }

    private IntroducerCountResponse.Data data;

    public static class Data implements Serializable{

        /**
         * Both counts are long and default to 0 when their keys are missing.
         */
        @SerializedName("totalCount")
        long totalCount;

        @SerializedName("activeCount")
        long activeCount;

        /**
         * Earnings are doubles, so sums can carry binary rounding error when shown unformatted;
         * for example, 0.1 plus 0.2 gives 0.30000000000000004.
         */
        @SerializedName("totalAmountEarning")
        double totalAmountEarning;

        @SerializedName("totalBcoinEarning")
        double totalBcoinEarning;

        /**
         * Null, not an empty list, when the key is absent.
         */
        @SerializedName("referralRewards")
        ArrayList<ReferRewardModel> referralRewards;

        public long getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(long totalCount) {
            this.totalCount = totalCount;
        }


        public long getActiveCount() {
            return activeCount;
        }

        public void setActiveCount(long activeCount) {
            this.activeCount = activeCount;
        }

        public double getTotalAmountEarning() {
            return totalAmountEarning;
        }

        public void setTotalAmountEarning(double totalAmountEarning) {
            this.totalAmountEarning = totalAmountEarning;
        }

        public double getTotalBcoinEarning() {
            return totalBcoinEarning;
        }

        public void setTotalBcoinEarning(double totalBcoinEarning) {
            this.totalBcoinEarning = totalBcoinEarning;
        }

        public ArrayList<ReferRewardModel> getReferralRewards() {
            return referralRewards;
        }

        public void setReferralRewards(ArrayList<ReferRewardModel> referralRewards) {
            this.referralRewards = referralRewards;
        }
    }
}
