/*
 * Holds a snapshot of market prices for four instruments, as nested objects. TradeMarketDTO wraps
 * one TradeMarketData. That object's prices field, under the JSON key "1", holds a MarketPrices.
 * MarketPrices in turn holds one record each for rovi, m91, usdt and roviusdt. Every price class
 * is an inner, non-static class, so code that builds one by hand needs an existing TradeMarketDTO,
 * as in dto.new Usdt(). No type here computes or checks any value, so closing prices and deltas
 * are stored exactly as they are set or read from JSON.
 */
package com.elrevik.common.models;


import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable is declared here, and the nested price classes are inner (non-static) classes that
 * also implement Serializable, so each one is written together with its enclosing instance.
 */
public class TradeMarketDTO implements Serializable {

    public TradeMarketData getTradeMarketData() {
        return tradeMarketData;
    }

    public void setTradeMarketData(TradeMarketData tradeMarketData) {
        this.tradeMarketData = tradeMarketData;
    }

    /**
     * Public and also reachable through the getter and setter, so callers may read or replace it
     * directly. It stays null until it is set or filled from JSON.
     */
    public TradeMarketData tradeMarketData;


    /**
     * Single level of nesting between the DTO and the price map. It exists only so that the prices
     * object sits under the key "1".
     */
    public class TradeMarketData implements Serializable {
        /**
         * Gson's SerializedName and Jackson's JsonProperty both map the literal key "1" to this
         * field, so either library reads and writes the same name. Change both annotations
         * together, or one library will stop binding the field.
         */
        @SerializedName("1")
        @JsonProperty(value = "1")
        MarketPrices prices;

        public MarketPrices getPrices() {
            return prices;
        }

        public void setPrices(MarketPrices prices) {
            this.prices = prices;
        }
    }

    /**
     * Groups the four price records. The fields have no name annotations, so under default
     * settings each binds by its own field name, for example the JSON key "roviusdt" fills
     * roviusdt. Any record missing from the input stays null, so callers must check before reading
     * closingPrice.
     */
    public class  MarketPrices implements Serializable {
        /**
         * Each record field is public and also has a getter and setter, so reads and writes can go
         * either way with the same result.
         */
        public Rovi rovi;
        public M91  m91;
        public Usdt usdt;
        public RoviUsdt roviusdt;

        public Rovi getRovi() {
            return rovi;
        }

        public void setRovi(Rovi rovi) {
            this.rovi = rovi;
        }

        public M91 getM91() {
            return m91;
        }

        public void setM91(M91 m91) {
            this.m91 = m91;
        }

        public Usdt getUsdt() {
            return usdt;
        }

        public void setUsdt(Usdt usdt) {
            this.usdt = usdt;
        }

        public RoviUsdt getRoviusdt() {
            return roviusdt;
        }

        public void setRoviusdt(RoviUsdt roviusdt) {
            this.roviusdt = roviusdt;
        }
    }


    /**
     * Unlike the other three price classes, this one has no deltaClosingPricePercentageDisplay
     * field. A JSON object for usdt that carries that key therefore has nowhere to store it.
     */
    public class Usdt implements Serializable {
        public double closingPrice;

        public double getClosingPrice() {
            return closingPrice;
        }

        public void setClosingPrice(double closingPrice) {
            this.closingPrice = closingPrice;
        }

        public double getDeltaClosingPrice() {
            return deltaClosingPrice;
        }

        public void setDeltaClosingPrice(double deltaClosingPrice) {
            this.deltaClosingPrice = deltaClosingPrice;
        }

        public double getDeltaHighPrice() {
            return deltaHighPrice;
        }

        public void setDeltaHighPrice(double deltaHighPrice) {
            this.deltaHighPrice = deltaHighPrice;
        }

        public double getDeltaLowPrice() {
            return deltaLowPrice;
        }

        public void setDeltaLowPrice(double deltaLowPrice) {
            this.deltaLowPrice = deltaLowPrice;
        }

        /**
         * Primitive doubles, so a key missing from the input leaves the value at 0.0. A stored 0.0
         * cannot be told apart from no value.
         */
        public double deltaClosingPrice;
        public double deltaHighPrice;
        public double deltaLowPrice;
    }

    /**
     * Same shape as Rovi and RoviUsdt: a closing price, three deltas as doubles, and a percentage
     * kept as a display string.
     */
    public class M91 implements Serializable {
        public double closingPrice;

        public double getClosingPrice() {
            return closingPrice;
        }

        public void setClosingPrice(double closingPrice) {
            this.closingPrice = closingPrice;
        }

        public double getDeltaClosingPrice() {
            return deltaClosingPrice;
        }

        public void setDeltaClosingPrice(double deltaClosingPrice) {
            this.deltaClosingPrice = deltaClosingPrice;
        }

        public double getDeltaLowPrice() {
            return deltaLowPrice;
        }

        public void setDeltaLowPrice(double deltaLowPrice) {
            this.deltaLowPrice = deltaLowPrice;
        }

        public double getDeltaHighPrice() {
            return deltaHighPrice;
        }

        public void setDeltaHighPrice(double deltaHighPrice) {
            this.deltaHighPrice = deltaHighPrice;
        }

        public String getDeltaClosingPricePercentageDisplay() {
            return deltaClosingPricePercentageDisplay;
        }

        public void setDeltaClosingPricePercentageDisplay(String deltaClosingPricePercentageDisplay) {
            this.deltaClosingPricePercentageDisplay = deltaClosingPricePercentageDisplay;
        }

        /**
         * Kept as a String rather than a number, so it holds text ready to show and is never
         * parsed or calculated here. It is null when absent.
         */
        public String deltaClosingPricePercentageDisplay;
        public double deltaClosingPrice;
        public double deltaHighPrice;
        public double deltaLowPrice;

    }
    /**
     * Field-for-field the same as M91 and RoviUsdt. A change to one of these classes usually has
     * to be made to all three to keep them aligned.
     */
    public class Rovi implements Serializable {
        public double closingPrice;

        public double getClosingPrice() {
            return closingPrice;
        }

        public void setClosingPrice(double closingPrice) {
            this.closingPrice = closingPrice;
        }

        public double getDeltaClosingPrice() {
            return deltaClosingPrice;
        }

        public void setDeltaClosingPrice(double deltaClosingPrice) {
            this.deltaClosingPrice = deltaClosingPrice;
        }

        public double getDeltaLowPrice() {
            return deltaLowPrice;
        }

        public void setDeltaLowPrice(double deltaLowPrice) {
            this.deltaLowPrice = deltaLowPrice;
        }

        public double getDeltaHighPrice() {
            return deltaHighPrice;
        }

        public void setDeltaHighPrice(double deltaHighPrice) {
            this.deltaHighPrice = deltaHighPrice;
        }

        public String getDeltaClosingPricePercentageDisplay() {
            return deltaClosingPricePercentageDisplay;
        }

        public void setDeltaClosingPricePercentageDisplay(String deltaClosingPricePercentageDisplay) {
            this.deltaClosingPricePercentageDisplay = deltaClosingPricePercentageDisplay;
        }

        public String deltaClosingPricePercentageDisplay;
        public double deltaClosingPrice;
        public double deltaHighPrice;
        public double deltaLowPrice;

    }
    /**
     * Mirrors Rovi and M91. The field in MarketPrices that holds it is named roviusdt in lower
     * case, and that is the key it binds under.
     */
    public class RoviUsdt implements Serializable {
        public double closingPrice;

        public double getClosingPrice() {
            return closingPrice;
        }

        public void setClosingPrice(double closingPrice) {
            this.closingPrice = closingPrice;
        }

        public double getDeltaClosingPrice() {
            return deltaClosingPrice;
        }

        public void setDeltaClosingPrice(double deltaClosingPrice) {
            this.deltaClosingPrice = deltaClosingPrice;
        }

        public double getDeltaLowPrice() {
            return deltaLowPrice;
        }

        public void setDeltaLowPrice(double deltaLowPrice) {
            this.deltaLowPrice = deltaLowPrice;
        }

        public double getDeltaHighPrice() {
            return deltaHighPrice;
        }

        public void setDeltaHighPrice(double deltaHighPrice) {
            this.deltaHighPrice = deltaHighPrice;
        }

        public String getDeltaClosingPricePercentageDisplay() {
            return deltaClosingPricePercentageDisplay;
        }

        public void setDeltaClosingPricePercentageDisplay(String deltaClosingPricePercentageDisplay) {
            this.deltaClosingPricePercentageDisplay = deltaClosingPricePercentageDisplay;
        }

        public String deltaClosingPricePercentageDisplay;
        public double deltaClosingPrice;
        public double deltaHighPrice;
        public double deltaLowPrice;

    }

}
