/*
 * Receives the result of an order request for an expiring group card and updates that card's
 * fragment, which it reaches through the ExpireGroupClickListener it was built with. Kind 0
 * handles a cancellation and kind 1 a confirmation; both hide the card's progress bar on failure
 * and on success, and any other kind ignores the result.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import callbacks.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderCallback implements ResultCallback, app.receiver.ResultCallback2 {
    public final int kind;
    /**
     * For kinds 0 and 1 this must be an ExpireGroupClickListener, because every branch casts it to
     * reach the fragment.
     */
    public final View.OnClickListener listener;

    public OrderCallback(int kind, View.OnClickListener onClickListener) {
        this.kind = kind;
        this.listener = onClickListener;
    }

    @Override
    public final void onFailure() {
        switch (this.kind) {
            case 0:
                ((ExpireGroupClickListener) this.listener).fragment.orderCardProgressBar.setVisibility(View.GONE);
                return;
            case 1:
                ((ExpireGroupClickListener) this.listener).fragment.orderCardProgressBar.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                ((ExpireGroupClickListener) this.listener).fragment.orderCardProgressBar.setVisibility(View.GONE);
                CarouselExpireGroupItemFragment cancelledFragment = ((ExpireGroupClickListener) this.listener).fragment;
                // The order state is changed locally and the views redrawn straight away, without
                // another request.
                cancelledFragment.item.setOrderState("CANCEL");
                cancelledFragment.updateOrderStateViews();
                return;
            case 1:
                ExpireGroupClickListener expireGroupClickListener = (ExpireGroupClickListener) this.listener;
                expireGroupClickListener.fragment.orderCardProgressBar.setVisibility(View.GONE);
                CarouselExpireGroupItemFragment confirmedFragment = expireGroupClickListener.fragment;
                confirmedFragment.item.setOrderState("CONFIRM");
                confirmedFragment.updateOrderStateViews();
                // The confirmation result is cast to a JSONObject. If it carries a "message"
                // string, refreshOrderState receives it; a JSONException there is ignored, and the
                // card keeps its CONFIRM state either way.
                JSONObject jSONObject = (JSONObject) obj;
                if (jSONObject.has("message")) {
                    try {
                        CarouselExpireGroupItemFragment.refreshOrderState(((ExpireGroupClickListener) this.listener).fragment, jSONObject.getString("message"));
                        return;
                    } catch (JSONException unused) {
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
