/*
 * Serializable model of wallet income figures, filled from JSON by Gson through @SerializedName
 * keys that each match their field's own name. It holds income totals, today's and last day's
 * income, a currency label and image, a conversion rate, balances, self-payout values, a trade URL
 * and today's time spent. The accessors only read and write fields; nothing is computed or
 * cross-checked. Because the class has an implicit no-argument constructor, a key missing from the
 * JSON leaves a numeric field at 0, a boolean false and a string null.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it and stops older serialized instances from being read
 * back.
 */
public class UserWalletIncomeModel implements Serializable {
    @SerializedName("totalIncome")
    double totalIncome;

    @SerializedName("lastDayIncome")
    double lastDayIncome;

    @SerializedName("currency")
    String currency;

    @SerializedName("currencyImage")
    String currencyImage;

    @SerializedName("todayIncome")
    double todayIncome;


    public double getConversionRate() {
        return conversionRate;
    }

    public void setConversionRate(double conversionRate) {
        this.conversionRate = conversionRate;
    }

    /**
     * Declared after its accessors; source order has no effect on Gson, which matches by the
     * annotated key.
     */
    @SerializedName("conversionRate")
    double conversionRate;

    public double getUnStakedBalance() {
        return unStakedBalance;
    }

    public void setUnStakedBalance(double unStakedBalance) {
        this.unStakedBalance = unStakedBalance;
    }

    @SerializedName("unStakedBalance")
    double unStakedBalance;

    @SerializedName("totalRoviIncome")
    double totalRoviIncome;

    public double getTotalFiatIncome() {
        return totalFiatIncome;
    }

    public void setTotalFiatIncome(double totalFiatIncome) {
        this.totalFiatIncome = totalFiatIncome;
    }

    @SerializedName("totalFiatIncome")
    double totalFiatIncome;

    public double getTodayRoviIncome() {
        return todayRoviIncome;
    }

    public void setTodayRoviIncome(double todayRoviIncome) {
        this.todayRoviIncome = todayRoviIncome;
    }

    @SerializedName("todayRoviIncome")
    double todayRoviIncome;

    public double getSelfPayout() {
        return selfPayout;
    }

    public void setSelfPayout(double selfPayout) {
        this.selfPayout = selfPayout;
    }

    @SerializedName("selfPayout")
    double selfPayout;

    @SerializedName("selfPayoutNextDayEstimated")
    double selfPayoutNextDayEstimated;

    /**
     * Primitive boolean read through isSelfPayoutCollected; a missing key and an explicit false
     * both end as false, so callers cannot tell them apart.
     */
    @SerializedName("selfPayoutCollected")
    boolean selfPayoutCollected;

    @SerializedName("selfPayoutForFit91")
    double selfPayoutForFit91;

    /**
     * The only private field; the other fields are package-private, so classes in this package can
     * read or write them directly without going through the accessors.
     */
    @SerializedName("tradeUrl")
    private String tradeUrl;

    @SerializedName("mCoinBalance")
    double mCoinBalance;

    /**
     * Accessor names keep the lower-case m after get and set, so callers must use getmCoinBalance
     * and setmCoinBalance exactly.
     */
    public double getmCoinBalance() {
        return mCoinBalance;
    }

    public void setmCoinBalance(double mCoinBalance) {
        this.mCoinBalance = mCoinBalance;
    }

    public double getTotalRoviIncome() {
        return totalRoviIncome;
    }

    public void setTotalRoviIncome(double totalRoviIncome) {
        this.totalRoviIncome = totalRoviIncome;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public double getLastDayIncome() {
        return lastDayIncome;
    }

    public void setLastDayIncome(double lastDayIncome) {
        this.lastDayIncome = lastDayIncome;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencyImage() {
        return currencyImage;
    }

    public void setCurrencyImage(String currencyImage) {
        this.currencyImage = currencyImage;
    }

    public void setTodayIncome(double todayIncome) {
        this.todayIncome = todayIncome;
    }

    public void setSelfPayoutNextDayEstimated(double selfPayoutNextDayEstimated) {
        this.selfPayoutNextDayEstimated = selfPayoutNextDayEstimated;
    }

    public void setSelfPayoutCollected(boolean selfPayoutCollected) {
        this.selfPayoutCollected = selfPayoutCollected;
    }

    public boolean isSelfPayoutCollected() {
        return selfPayoutCollected;
    }

    public double getSelfPayoutForFit91() {
        return selfPayoutForFit91;
    }

    public void setSelfPayoutForFit91(double selfPayoutForFit91) {
        this.selfPayoutForFit91 = selfPayoutForFit91;
    }

    public double getSelfPayoutNextDayEstimated() {
        return selfPayoutNextDayEstimated;
    }


    public double getTodayIncome() {
        return todayIncome;
    }
    public String getTradeUrl() {
        return tradeUrl;
    }

    public void setTradeUrl(String tradeUrl) {
        this.tradeUrl = tradeUrl;
    }

    /**
     * Public as well as having accessors, so any class can change it without calling the setter.
     */
    @SerializedName("todayTotaltimeSpent")
    public long todayTotaltimeSpent;

    public long getTodayTotaltimeSpent() {
        return todayTotaltimeSpent;
    }

    public void setTodayTotaltimeSpent(long todayTotaltimeSpent) {
        this.todayTotaltimeSpent = todayTotaltimeSpent;
    }

}
