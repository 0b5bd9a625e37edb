package com.elrevik.common.models.leaderboard;

import com.elrevik.common.models.UserProfileModel;

import java.io.Serializable;

import t7.JsonName;

/**
 * Serializable, so it can be passed whole between screens. Amounts are primitive doubles, so an
 * absent amount reads as 0.0, not null.
 */
public class UserRankAmountModel implements Serializable{
    @JsonName("user")
    UserProfileModel user;
    @JsonName("amount")
    double amount;
    @JsonName("amountWalletType")
    String amountWalletType;
    @JsonName("rewardAmountWalletType")
    String rewardAmountWalletType;
    @JsonName("rewardAmount")
    double rewardAmount;
    /**
     * Kept as a String, so any arithmetic on it needs an explicit parse that can fail on bad text.
     */
    @JsonName("orderCount")
    String orderCount;


    public double getAmount() {
        return amount;
    }

    public String getAmountWalletType() {
        return amountWalletType;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public double getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardAmountWalletType() {
        return rewardAmountWalletType;
    }

    public UserProfileModel getUser() {
        return user;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountWalletType(String amountWalletType) {
        this.amountWalletType = amountWalletType;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setRewardAmount(double rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardAmountWalletType(String rewardAmountWalletType) {
        this.rewardAmountWalletType = rewardAmountWalletType;
    }

    public void setUser(UserProfileModel user) {
        this.user = user;
    }
}
