/*
 * Serializable summary for the wallet view: income totals, today's time spent, a USDT balance with
 * add and trade links, and an exchange option. The accessors only copy values in and out; no total
 * is computed from the others here.
 */
package com.elrevik.common.models;

import com.elrevik.common.models.withdraw_models.ExchangeOption;

import java.io.Serializable;

public class TopWalletDTO implements Serializable {

    private ExchangeOption exchangeOption;
    /**
     * These four fields are public, so code can bypass the setters; the other four are private.
     */
    public long todayTotaltimeSpent;
    /**
     * The fiat and token totals are Strings, passed on as received with no numeric handling here,
     * while totalIncome is a double.
     */
    public String totalFiatIncome;
    public double totalIncome;
    public String totalRoviIncome;
    private String usdtAddToWalletUrl;
    /**
     * Primitive double, so a missing balance reads 0.0 and cannot be told apart from a real zero.
     */
    private double usdtBalance;
    private String usdtTradeUrl;

    public ExchangeOption getExchangeOption() {
        return exchangeOption;
    }

    public long getTodayTotaltimeSpent() {
        return todayTotaltimeSpent;
    }

    public String getTotalFiatIncome() {
        return totalFiatIncome;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public String getTotalRoviIncome() {
        return totalRoviIncome;
    }

    public String getUsdtAddToWalletUrl() {
        return usdtAddToWalletUrl;
    }

    public double getUsdtBalance() {
        return usdtBalance;
    }

    public String getUsdtTradeUrl() {
        return usdtTradeUrl;
    }

    public void setExchangeOption(ExchangeOption exchangeOption) {
        this.exchangeOption = exchangeOption;
    }

    public void setTodayTotaltimeSpent(long todayTotaltimeSpent) {
        this.todayTotaltimeSpent = todayTotaltimeSpent;
    }

    public void setTotalFiatIncome(String totalFiatIncome) {
        this.totalFiatIncome = totalFiatIncome;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setTotalRoviIncome(String totalRoviIncome) {
        this.totalRoviIncome = totalRoviIncome;
    }

    public void setUsdtAddToWalletUrl(String usdtAddToWalletUrl) {
        this.usdtAddToWalletUrl = usdtAddToWalletUrl;
    }

    public void setUsdtBalance(double usdtBalance) {
        this.usdtBalance = usdtBalance;
    }

    public void setUsdtTradeUrl(String usdtTradeUrl) {
        this.usdtTradeUrl = usdtTradeUrl;
    }
}
