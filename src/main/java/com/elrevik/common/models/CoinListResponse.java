/*
 * Models a Gson reply with a numeric code, a status flag and a list of Coin entries, each with an
 * icon link, name, price, rank and symbol. It does not extend BaseModel, so "httpStatus" and
 * "message" keys in the JSON are ignored. A missing list stays null, and code and status read 0
 * and false.
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CoinListResponse implements Serializable {
    @SerializedName(value = "code")
    private int code;

    @SerializedName(value = "data")
    private List<Coin> data;

    @SerializedName(value = "status")
    private boolean status;

    public int getCode() {
        return code;
    }

    public List<Coin> getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<Coin> data) {
        this.data = data;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Non-static inner class, so creating a Coin with new needs an enclosing CoinListResponse
     * instance, as in response.new Coin().
     */
    public class Coin implements Serializable {
        @SerializedName(value = "coin_icon")
        private String coin_icon;

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "price")
        private Double price;

        @SerializedName(value = "rank")
        private Long rank;

        @SerializedName(value = "symbol")
        private String symbol;

        /**
         * Has no annotation, so Gson maps it to a "userBalance" key. If the reply has none it
         * stays null, and callers can fill it with setUserBalance.
         */
        private Double userBalance;

        public String getCoin_icon() {
            return coin_icon;
        }

        public String getName() {
            return name;
        }

        public Double getPrice() {
            return price;
        }

        public Long getRank() {
            return rank;
        }

        public String getSymbol() {
            return symbol;
        }

        public Double getUserBalance() {
            return userBalance;
        }

        public void setCoin_icon(String coin_icon) {
            this.coin_icon = coin_icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setRank(Long rank) {
            this.rank = rank;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setUserBalance(Double userBalance) {
            this.userBalance = userBalance;
        }
    }


}
