/*
 * Handles a tap on the cancel or confirm control of an expired group item shown by
 * CarouselExpireGroupItemFragment. It logs an analytics event and shows the fragment's order
 * progress bar. It then sends the item's id, with CANCEL or CONFIRM, to AppUtils.fetchSocialData
 * along with an OrderCallback that points back to this listener.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class ExpireGroupClickListener implements View.OnClickListener {
    public final int action;
    public final CarouselExpireGroupItemFragment fragment;

    public ExpireGroupClickListener(CarouselExpireGroupItemFragment f, int index) {
        this.action = index;
        this.fragment = f;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 means cancel and any other number means confirm; for example, action 2 sends
        // CONFIRM with callback code 1. The return ends default, which is written first, so it
        // does not fall through into case 0 and also send CANCEL.
        switch (action) {
            default:
                CarouselExpireGroupItemFragment confirmFragment = fragment;
                PayBoardIndicApplication.logFirebaseEvent("home_expire_group_item_confirm");
                confirmFragment.orderCardProgressBar.setVisibility(View.VISIBLE);
                // The item id must be a decimal integer string, or parseInt throws after the
                // progress bar is already shown and before any request is made.
                int confirmItemId = Integer.parseInt(confirmFragment.item.getId());
                OrderCallback confirmCallback = new OrderCallback(1, this);
                AppUtils.fetchSocialData(confirmItemId, "CONFIRM", confirmCallback);
                return;
            case 0:
                CarouselExpireGroupItemFragment cancelFragment = fragment;
                PayBoardIndicApplication.logFirebaseEvent("home_expire_group_item_cancel");
                cancelFragment.orderCardProgressBar.setVisibility(View.VISIBLE);
                int cancelItemId = Integer.parseInt(cancelFragment.item.getId());
                OrderCallback cancelCallback = new OrderCallback(0, this);
                AppUtils.fetchSocialData(cancelItemId, "CANCEL", cancelCallback);
        }
    }
}
