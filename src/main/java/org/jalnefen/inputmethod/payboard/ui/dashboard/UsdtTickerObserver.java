/*
 * Refreshes the dashboard card's percentage text each time a new trade-market value arrives. It
 * reapplies the font, shows the display percentage when present, and picks a green up arrow and
 * color or a red down arrow and color from the sign of the closing-price delta. A value with no
 * price entry leaves the card untouched.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.money91.R;
import com.elrevik.common.models.TradeMarketDTO;

import fonts.FontManager;

public final class UsdtTickerObserver implements Observer {
    public final DashboardCardHolder viewHolder;
    public final HomeFragmentAdapter adapter;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        DashboardCardHolder dashboardCardHolder;
        TradeMarketDTO tradeMarketDTO = (TradeMarketDTO) t;
        // The chain assumes the market data and prices are present; only the final entry is
        // checked, and a null there returns early.
        TradeMarketDTO.RoviUsdt roviusdt = tradeMarketDTO.getTradeMarketData().getPrices().getRoviusdt();
        if (roviusdt == null) {
            return;
        }
        DashboardCardHolder cardHolder = this.viewHolder;
        TextView textView = cardHolder.rPercentageText;
        FontManager fontManager = FontManager.getInstance();
        Context context = this.adapter.context;
        fontManager.getClass();
        // The font is reapplied on every emission before the text changes.
        textView.setTypeface(FontManager.getTypeface(context));
        // An empty display string keeps the previous text, but the arrow and color are still
        // updated from the new delta.
        if (!TextUtils.isEmpty(roviusdt.deltaClosingPricePercentageDisplay)) {
            cardHolder.rPercentageText.setText(roviusdt.deltaClosingPricePercentageDisplay);
        }
        // Zero counts as down: a delta of 0.0 gets the red arrow and red text, while 0.01 gets the
        // green ones.
        if (roviusdt.deltaClosingPrice > 0.0d) {
            cardHolder.rPercentageText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_up_green, 0, 0, 0);
            dashboardCardHolder = cardHolder;
        } else {
            dashboardCardHolder = cardHolder;
            cardHolder.rPercentageText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_down_red, 0, 0, 0);
        }
        if (roviusdt.deltaClosingPrice > 0.0d) {
            dashboardCardHolder.rPercentageText.setTextColor(Color.parseColor("#4EE819"));
        } else {
            dashboardCardHolder.rPercentageText.setTextColor(Color.parseColor("#FF0505"));
        }
    }

    public UsdtTickerObserver(HomeFragmentAdapter homeFragmentAdapter, DashboardCardHolder dashboardCardHolder) {
        this.adapter = homeFragmentAdapter;
        this.viewHolder = dashboardCardHolder;
    }
}
