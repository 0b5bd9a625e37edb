/*
 * Parses a trade market JSON response and publishes it to the LiveData fields of
 * CommunityDataHolder with postValue, which works from a background thread. The two closing prices
 * are posted only when their price entry exists, and then the whole DTO is posted. Error
 * responses, parse errors and network failures post nothing, so observers keep their previous
 * values.
 */
package org.jalnefen.inputmethod.payboard.utils;

import com.google.gson.Gson;
import com.elrevik.common.models.TradeMarketDTO;
import com.elrevik.common.utils.CommunityDataHolder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TradeMarketCallback implements Callback {
    @Override
    public void onResponse(Call call, Response response) {

        if (response.body() != null) {
            ResponseBody body1 = (ResponseBody) response.body();
            try {
                TradeMarketDTO data = (new Gson()).fromJson(body1.string(), TradeMarketDTO.class);
                // Each level of the nested data is null-checked, and a missing level skips all
                // three posts.
                if (data != null && data.getTradeMarketData() != null && data.getTradeMarketData().getPrices() != null) {
                    if (data.getTradeMarketData().getPrices().getRovi() != null) {
                        CommunityDataHolder.roviCurrentMarketValue.postValue(data.getTradeMarketData().getPrices().getRovi().getClosingPrice());
                    }
                    if (data.getTradeMarketData().getPrices().getM91() != null) {
                        CommunityDataHolder.m91CurrentMarketValue.postValue(data.getTradeMarketData().getPrices().getM91().getClosingPrice());
                    }
                    CommunityDataHolder.tradeMarketDTOMutableLiveData.postValue(data);
                }
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
