/*
 * Holds one leaderboard row: the user, the amount counted and its wallet type, the reward and its
 * wallet type, and an order count. Each field is bound to a JSON key by @SerializedName, so
 * renaming a field keeps the wire format.
 */
package com.elrevik.common.models.leaderboard;

import com.elrevik.common.models.UserProfileModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserRankAmountModel implements Serializable{
    @SerializedName("user")
    UserProfileModel user;
    /**
     * Primitive double, so a reply without this key leaves 0.0, which reads the same as a real
     * zero; rewardAmount behaves the same way.
     */
    @SerializedName("amount")
    double amount;
    @SerializedName("amountWalletType")
    String amountWalletType;
    @SerializedName("rewardAmountWalletType")
    String rewardAmountWalletType;
    @SerializedName("rewardAmount")
    double rewardAmount;
    /**
     * Held as a String rather than a number, so callers must parse it and handle null or
     * non-numeric text.
     */
    @SerializedName("orderCount")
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
