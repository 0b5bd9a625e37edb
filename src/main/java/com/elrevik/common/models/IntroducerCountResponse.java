/*
 * Maps a referral-count reply: BaseModel fields plus a nested Data with active and total counts,
 * two earning totals and a list of ReferRewardModel entries. Gson binds each nested field through
 * @SerializedName.
 */
package com.elrevik.common.models;

import com.elrevik.common.models.referral.ReferRewardModel;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class IntroducerCountResponse extends BaseModel {

    /**
     * The type is the nested IntroducerCountResponse.Data, which shadows the top-level Data model
     * inside this class; importing or naming the wrong one changes what this field holds.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static, so it can be built on its own without an enclosing IntroducerCountResponse.
     */
    public static class Data implements Serializable {

        /**
         * A primitive long, so a missing key reads as 0 rather than null, as for totalCount.
         */
        @SerializedName(value = "activeCount")
        long activeCount;

        @SerializedName(value = "referralRewards")
        ArrayList<ReferRewardModel> referralRewards;

        /**
         * Two separate running totals, one for amount and one for Bcoin, both double, so they read
         * 0.0 when absent.
         */
        @SerializedName(value = "totalAmountEarning")
        double totalAmountEarning;

        @SerializedName(value = "totalBcoinEarning")
        double totalBcoinEarning;

        @SerializedName(value = "totalCount")
        long totalCount;

        public long getActiveCount() {
            return activeCount;
        }

        public ArrayList<ReferRewardModel> getReferralRewards() {
            return referralRewards;
        }

        public double getTotalAmountEarning() {
            return totalAmountEarning;
        }

        public double getTotalBcoinEarning() {
            return totalBcoinEarning;
        }

        public long getTotalCount() {
            return totalCount;
        }

        public void setActiveCount(long activeCount) {
            this.activeCount = activeCount;
        }

        public void setReferralRewards(ArrayList<ReferRewardModel> referralRewards) {
            this.referralRewards = referralRewards;
        }

        public void setTotalAmountEarning(double totalAmountEarning) {
            this.totalAmountEarning = totalAmountEarning;
        }

        public void setTotalBcoinEarning(double totalBcoinEarning) {
            this.totalBcoinEarning = totalBcoinEarning;
        }

        public void setTotalCount(long totalCount) {
            this.totalCount = totalCount;
        }
    }

}
