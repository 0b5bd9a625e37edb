/*
 * Holds two string values that Gson binds to the JSON keys "referrals" and "rewards"; both stay
 * null when a key is missing, and any numeric use needs parsing by the caller.
 */
package com.elrevik.common.models.referral;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ReferRewardModel implements Serializable {
    @SerializedName("referrals")
    String referrals;
    @SerializedName("rewards")
    String rewards;

    public String getReferrals() {
        return referrals;
    }

    public String getRewards() {
        return rewards;
    }

    public void setReferrals(String referrals) {
        this.referrals = referrals;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }
}
