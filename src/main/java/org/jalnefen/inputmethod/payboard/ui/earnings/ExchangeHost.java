package org.jalnefen.inputmethod.payboard.ui.earnings;

import androidx.fragment.app.FragmentActivity;

import com.elrevik.common.models.withdraw_models.ExchangeOption;

import org.jalnefen.inputmethod.payboard.utils.AppUtils2;

/**
 * Holds the bottom sheet that option clicks go back to.
 */
public final class ExchangeHost {
    public final ExchangeOptionsBottomSheet host;

    public ExchangeHost(ExchangeOptionsBottomSheet host) {
        this.host = host;
    }

    /**
     * A picked exchange is opened the way a single stored option is (AppUtils2.handleExchangeOption)
     * and the sheet closes.
     */
    public void onClick(ExchangeOption option) {
        FragmentActivity activity = host.getActivity();
        if (activity == null) {
            return;
        }
        AppUtils2.handleExchangeOption(option, activity);
        host.dismiss();
    }
}
