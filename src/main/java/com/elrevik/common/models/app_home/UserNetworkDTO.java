/*
 * Holds a five-field subset of the network summary as a plain serializable bean with no logic.
 */
package com.elrevik.common.models.app_home;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Smaller network summary that reuses several key names from NetworkStateResponseModel.Data. Keep
 * the SerializedName strings in both classes identical so each maps the same payload fields.
 */
public class UserNetworkDTO implements Serializable {
    /**
     * Float precision limits this to about seven significant digits, the same as the matching
     * field in NetworkStateResponseModel.Data.
     */
    @SerializedName("expectedMonthlyIncome")
    private float expectedMonthlyIncome;
    /**
     * The key stays singular while the field is plural; Java names can change freely, the key
     * cannot.
     */
    @SerializedName("levelDTO")
    private List<LevelDTO> levelDTOS;
    /**
     * A primitive long, so an absent key reads as 0 rather than null.
     */
    @SerializedName("totalActiveUsers")
    private long totalActiveUsers;
    /**
     * Both Double fields stay null when their keys are absent, so unboxing them without a check
     * throws NullPointerException.
     */
    @SerializedName("totalWithdrawlTillDate")
    private Double totalWithdrawlTillDate;
    @SerializedName("walletBalance")
    private Double walletBalance;

    public float getExpectedMonthlyIncome() {
        return this.expectedMonthlyIncome;
    }

    public List<LevelDTO> getLevelDTOS() {
        return this.levelDTOS;
    }

    public long getTotalActiveUsers() {
        return this.totalActiveUsers;
    }

    public Double getTotalWithdrawlTillDate() {
        return this.totalWithdrawlTillDate;
    }

    public Double getWalletBalance() {
        return this.walletBalance;
    }

    public void setExpectedMonthlyIncome(float expectedMonthlyIncome) {
        this.expectedMonthlyIncome = expectedMonthlyIncome;
    }

    public void setLevelDTOS(List<LevelDTO> list) {
        this.levelDTOS = list;
    }

    public void setTotalActiveUsers(long totalActiveUsers) {
        this.totalActiveUsers = totalActiveUsers;
    }

    public void setTotalWithdrawlTillDate(Double totalWithdrawlTillDate) {
        this.totalWithdrawlTillDate = totalWithdrawlTillDate;
    }

    public void setWalletBalance(Double walletBalance) {
        this.walletBalance = walletBalance;
    }
}
