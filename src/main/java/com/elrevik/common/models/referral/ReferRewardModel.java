package com.elrevik.common.models.referral;

import java.io.Serializable;

import serialization.ApiField;

/**
 * Plain serializable model; both counts arrive as strings keyed "referrals" and "rewards", so
 * callers parse them if they need numbers.
 */
public class ReferRewardModel implements Serializable {
    @ApiField("referrals")
    String referrals;
    @ApiField("rewards")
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
