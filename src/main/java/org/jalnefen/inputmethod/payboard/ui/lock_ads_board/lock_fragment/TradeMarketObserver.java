/*
 * Updates the footer's delta-percent text each time a TradeMarketDTO arrives. It applies the
 * FontManager typeface, shows the display percentage when there is one, and picks the up or down
 * icon and its text color from the sign of deltaClosingPrice.
 */
package org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.ui.binding.FooterBinding;

import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.TradeMarketDTO;

import fonts.FontManager;

public final class TradeMarketObserver implements Observer<Object> {
    public final FooterBinding binding;
    public final LockScreenMiniAppFragment fragment;

    public TradeMarketObserver(FooterBinding footerBinding, LockScreenMiniAppFragment lockScreenMiniAppFragment) {
        binding = footerBinding;
        fragment = lockScreenMiniAppFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TradeMarketDTO.Rovi rovi;
        TradeMarketDTO tradeMarketDTO = (TradeMarketDTO) obj;
        // A null DTO or a null Rovi price leaves the footer unchanged. A non-null DTO must return
        // non-null getTradeMarketData() and getPrices(), since these are dereferenced without
        // checks.
        if (tradeMarketDTO != null && (rovi = tradeMarketDTO.getTradeMarketData().getPrices().getRovi()) != null) {
            FooterBinding footerBinding = binding;
            TextViewLocalized textViewLocalized = footerBinding.deltaPercentText;
            FontManager instance = FontManager.getInstance();
            Context context = fragment.getContext();
            instance.getClass();
            textViewLocalized.setTypeface(FontManager.getTypeface(context));
            // An empty display string keeps whatever text the view already showed.
            if (!TextUtils.isEmpty(rovi.deltaClosingPricePercentageDisplay)) {
                textViewLocalized.setText(rovi.deltaClosingPricePercentageDisplay);
            }
            double deltaClosingPrice = rovi.deltaClosingPrice;
            // Only a strictly positive delta gets the up icon; zero and negative values both get
            // the down icon, so 0.0 shows down.
            if (deltaClosingPrice > 0.0d) {
                textViewLocalized.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_up_green, 0, 0, 0);
                textViewLocalized.setTextColor(Color.parseColor("#4EE819"));
                return;
            }
            textViewLocalized.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_down_red, 0, 0, 0);
            textViewLocalized.setTextColor(Color.parseColor("#FF0505"));
        }
    }
}
