package com.elrevik.common.models.withdraw_models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The ways a wallet balance can be exchanged, as stored from the exchange options call.
 */
public class ExchangeOptions implements Serializable {

    @SerializedName("exchangeOptions")
    private List<ExchangeOption> exchangeOptions;

    public List<ExchangeOption> getExchangeOptions() {
        return exchangeOptions;
    }

    public void setExchangeOptions(List<ExchangeOption> exchangeOptions) {
        this.exchangeOptions = exchangeOptions;
    }
}
