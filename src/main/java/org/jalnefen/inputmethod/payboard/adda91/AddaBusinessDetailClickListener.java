/*
 * Handles taps on the business detail screen. actionId 0 finishes the hosting activity. Any other
 * value hides the retry panel and asks the view model again for the business check-in info, using
 * the fragment's business id.
 */
package org.jalnefen.inputmethod.payboard.adda91;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.binding.TradeBinding;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

public final class AddaBusinessDetailClickListener implements android.view.View.OnClickListener {
    public final int actionId;
    public final AddaBusinessDetailFragment fragment;

    public AddaBusinessDetailClickListener(AddaBusinessDetailFragment addaBusinessDetailFragment, int i) {
        this.actionId = i;
        this.fragment = addaBusinessDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddaBusinessDetailFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0: {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                TradeBinding binding = fragment.binding;
                RelativeLayout rlRetry = binding.panelBottom;
                ViewUtils.hide(rlRetry);
                // The request is made only while the fragment is attached and has a business id.
                // Otherwise the panel is still hidden, but nothing is refetched.
                if (fragment.getActivity() != null) {
                    Number businessId = fragment.getBusinessId();
                    if (businessId != null) {
                        // The Number is narrowed to the long the view model expects; for example,
                        // an Integer 42 becomes 42L.
                        long longValue = businessId.longValue();
                        fragment.getViewModel().getBusinessDetailCheckInInfo(longValue);
                    }
                }
                return;
            }
        }
    }
}
