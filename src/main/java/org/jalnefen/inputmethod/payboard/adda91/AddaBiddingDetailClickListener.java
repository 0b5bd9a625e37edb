/*
 * Handles taps on the bidding detail screen, picked by actionId. Action 0 logs a renewal event and
 * asks the view model to renew ownership for the fragment's shopId. Action 1 closes the hosting
 * activity. Any other value hides the retry panel and reloads the bidding details unless a load is
 * already running.
 */
package org.jalnefen.inputmethod.payboard.adda91;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.elrevik.common.models.adda.ShopIdDTO;

import app.ui.binding.FormLayoutBinding;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

public final class AddaBiddingDetailClickListener implements android.view.View.OnClickListener {
    public final int actionId;
    public final AddaBiddingDetailFragment fragment;

    public AddaBiddingDetailClickListener(AddaBiddingDetailFragment addaBiddingDetailFragment, int i) {
        this.actionId = i;
        this.fragment = addaBiddingDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddaBiddingDetailFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0: {
                PayBoardIndicApplication.logEvent("RENEWAL_CLICK");
                String shopId = fragment.shopId;
                // The event is logged even when shopId is null; only the renewal request is
                // skipped.
                if (shopId != null) {
                    fragment.getViewModel().getOwnershipRenew(new ShopIdDTO(shopId));
                }
                return;
            }
            case 1: {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // Skipped when the fragment is no longer attached, because getActivity() is
                    // then null.
                    activity.finish();
                }
                return;
            }
            default: {
                FormLayoutBinding binding = fragment.binding;
                RelativeLayout rlRetry = binding.rlBloodPressureRoot;
                ViewUtils.hide(rlRetry);
                // The isLoading guard keeps a second fetch from starting while one is in flight.
                // The retry panel is hidden either way.
                if (!fragment.isLoading) {
                    fragment.fetchBiddingDetail();
                }
                return;
            }
        }
    }
}
