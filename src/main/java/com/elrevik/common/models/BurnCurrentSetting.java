/*
 * Maps two text values from JSON whose keys are whole phrases, including spaces and the "$" sign,
 * so the @SerializedName strings must match the server's keys character for character.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BurnCurrentSetting implements Serializable {
    /**
     * Both values are kept as String, so any numeric parsing is left to callers. A key that
     * differs by even one space leaves its field null.
     */
    @SerializedName(value = "Amount of $ROVI Token you will Earn")
    private String amount_rovi_token_you_will_earn;

    @SerializedName(value = "Current $ROVI Token Burn Price")
    private String current_rovi_token_burn_price;

    public String getAmount_rovi_token_you_will_earn() {
        return amount_rovi_token_you_will_earn;
    }

    public String getCurrent_rovi_token_burn_price() {
        return current_rovi_token_burn_price;
    }

    public void setAmount_rovi_token_you_will_earn(String amount_rovi_token_you_will_earn) {
        this.amount_rovi_token_you_will_earn = amount_rovi_token_you_will_earn;
    }

    public void setCurrent_rovi_token_burn_price(String current_rovi_token_burn_price) {
        this.current_rovi_token_burn_price = current_rovi_token_burn_price;
    }
}
