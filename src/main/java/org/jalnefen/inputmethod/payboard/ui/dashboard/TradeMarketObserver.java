/*
 * Observes TradeMarketDTO updates and redraws two price cards on a dashboard holder, one for the
 * Rovi entry and one for the M91 entry. For each entry present it sets the closing price after the
 * rupees string, the percentage text, and the high and low deltas to four decimals. It also colors
 * the percentage by the sign of the closing-price delta. The text now shown and the two deltas
 * then go into a ValueHolder, which Gson turns into JSON and saves as a preference.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.TradeMarketDTO;
import com.elrevik.common.utils.UserPrefs;

import runtime.ValueHolder;
import app.background.StringResolver;

public final class TradeMarketObserver implements Observer {
    public final HomeFragmentAdapter adapter;
    public final DashboardCardHolder holder;

    public TradeMarketObserver(HomeFragmentAdapter homeFragmentAdapter, DashboardCardHolder dashboardCardHolder) {
        this.adapter = homeFragmentAdapter;
        this.holder = dashboardCardHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        TradeMarketObserver tradeMarketObserver = this;
        TradeMarketDTO tradeMarketDTO = (TradeMarketDTO) obj;
        // getTradeMarketData() and getPrices() must not be null; only the individual entries may
        // be missing.
        TradeMarketDTO.Rovi rOVI = tradeMarketDTO.getTradeMarketData().getPrices().getRovi();
        HomeFragmentAdapter homeFragmentAdapter = tradeMarketObserver.adapter;
        if (rOVI != null) {
            tradeMarketObserver.holder.roviValue.setText(StringResolver.getString(R.string.rupees, homeFragmentAdapter.context) + " " + rOVI.getClosingPrice());
            // An empty percentage string leaves the previous text in place instead of clearing it.
            if (!TextUtils.isEmpty(rOVI.deltaClosingPricePercentageDisplay)) {
                tradeMarketObserver.holder.roviPercentValue.setText(rOVI.deltaClosingPricePercentageDisplay);
            }
            StringBuilder highText = new StringBuilder("H ");
            // Formats with four decimals in the default locale; for example, a delta of 1.5 shows
            // as "H 1.5000".
            highText.append(String.format("%.4f", new Object[]{Double.valueOf(rOVI.getDeltaHighPrice())}));
            tradeMarketObserver.holder.roviHighValue.setText(highText.toString());
            StringBuilder lowText = new StringBuilder("L ");
            lowText.append(String.format("%.4f", new Object[]{Double.valueOf(rOVI.getDeltaLowPrice())}));
            tradeMarketObserver.holder.roviLowValue.setText(lowText.toString());
            // Only a delta strictly above zero gets the first color; zero and negative deltas get
            // the second.
            if (rOVI.deltaClosingPrice > 0.0d) {
                tradeMarketObserver.holder.roviPercentValue.setTextColor(Color.parseColor("#148556"));
            } else {
                tradeMarketObserver.holder.roviPercentValue.setTextColor(Color.parseColor("#ED3F3B"));
            }
        }
        TradeMarketDTO.M91 m91 = tradeMarketDTO.getTradeMarketData().getPrices().getM91();
        if (m91 != null) {
            tradeMarketObserver.holder.mpointValue.setText(StringResolver.getString(R.string.rupees, homeFragmentAdapter.context) + " " + m91.getClosingPrice());
            if (!TextUtils.isEmpty(m91.deltaClosingPricePercentageDisplay)) {
                tradeMarketObserver.holder.mpointPercentValue.setText(m91.deltaClosingPricePercentageDisplay);
            }
            StringBuilder highText = new StringBuilder("H ");
            highText.append(String.format("%.4f", new Object[]{Double.valueOf(m91.getDeltaHighPrice())}));
            tradeMarketObserver.holder.mpointHighValue.setText(highText.toString());
            StringBuilder lowText = new StringBuilder("L ");
            lowText.append(String.format("%.4f", new Object[]{Double.valueOf(m91.getDeltaLowPrice())}));
            tradeMarketObserver.holder.mpointLowValue.setText(lowText.toString());
            if (m91.deltaClosingPrice > 0.0d) {
                tradeMarketObserver.holder.mpointPercentValue.setTextColor(Color.parseColor("#148556"));
            } else {
                tradeMarketObserver.holder.mpointPercentValue.setTextColor(Color.parseColor("#ED3F3B"));
            }
        }
        // Persist the latest trade market values
        ValueHolder valueHolder = new ValueHolder();
        // Values are read back from the views rather than from the DTO, so an entry missing from
        // this update saves whatever its card showed before.
        valueHolder.roviValue = tradeMarketObserver.holder.roviValue.getText().toString();
        valueHolder.roviPercentValue = tradeMarketObserver.holder.roviPercentValue.getText().toString();
        valueHolder.roviHighValue = tradeMarketObserver.holder.roviHighValue.getText().toString();
        valueHolder.roviLowValue = tradeMarketObserver.holder.roviLowValue.getText().toString();
        // This reads rOVI and m91 for every update regardless of whether either entry was drawn;
        // a missing entry yields null.
        valueHolder.roviDeltaClosingPrice = rOVI != null ? Double.valueOf(rOVI.deltaClosingPrice) : null;
        valueHolder.m91Value = tradeMarketObserver.holder.mpointValue.getText().toString();
        valueHolder.m91PercentValue = tradeMarketObserver.holder.mpointPercentValue.getText().toString();
        valueHolder.m91HighValue = tradeMarketObserver.holder.mpointHighValue.getText().toString();
        valueHolder.m91LowValue = tradeMarketObserver.holder.mpointLowValue.getText().toString();
        valueHolder.m91DeltaClosingPrice = m91 != null ? Double.valueOf(m91.deltaClosingPrice) : null;
        UserPrefs instance = UserPrefs.getInstance();
        Context context = homeFragmentAdapter.context;
        // toJsonTree followed by toString gives the JSON text. A null delta is left out, because
        // Gson skips null fields by default.
        String json = new Gson().toJsonTree(valueHolder).toString();
        instance.getClass();
        // The JSON is stored in "pay_board_user_data" under the same key, "trade_market_dto", on
        // every update.
        StringResolver.savePreference(context, "pay_board_user_data", 0, "trade_market_dto", json);
    }
}
