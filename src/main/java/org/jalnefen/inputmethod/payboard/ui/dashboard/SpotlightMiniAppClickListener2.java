/*
 * Handles the two buttons on a spotlight mini app card: action 0 is the not-for-me choice and any
 * other code is add-to-home. Each logs its own analytics event. It then passes the spotlight mini
 * app's id, or null when the item has none, to the adapter's spotlightListener as a deselection or
 * a selection. Finally it marks the item to show a progress overlay and reveals the holder's
 * overlay view if there is one.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.MiniAppWrapModel;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class SpotlightMiniAppClickListener2 implements View.OnClickListener {
    public final DaldeNixAdapter2 adapter;
    public final MiniAppWrapModel miniAppWrapModel;
    public final MiniAppViewHolder2 holder;
    public final int action;

    public SpotlightMiniAppClickListener2(DaldeNixAdapter2 adapter, MiniAppWrapModel miniAppWrapModel,
                                          MiniAppViewHolder2 holder, int action) {
        this.adapter = adapter;
        this.miniAppWrapModel = miniAppWrapModel;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                listenerNotForMe();
                break;
            default:
                listenerAddToHome();
                break;
        }
    }

    private void listenerNotForMe() {
        PayBoardIndicApplication.logEvent("sl_not_for_me_miniapp_tab");
        if (adapter.spotlightListener != null) {
            MiniAppModel spotlightMiniApp = miniAppWrapModel.getSpotlightMiniApp();
            adapter.spotlightListener.onIdDeselected(spotlightMiniApp != null ? spotlightMiniApp.getId() : null);
        }
        // The overlay flag is set whether or not a listener is attached, so the card shows
        // progress even when nothing receives the choice.
        miniAppWrapModel.setToShowProgressOverlay(true);
        if (holder.overlayProgress != null) {
            holder.overlayProgress.setVisibility(View.VISIBLE);
        }
    }

    private void listenerAddToHome() {
        PayBoardIndicApplication.logEvent("sl_add_to_home_miniapp_tab");
        if (adapter.spotlightListener != null) {
            MiniAppModel spotlightMiniApp = miniAppWrapModel.getSpotlightMiniApp();
            adapter.spotlightListener.onIdSelected(spotlightMiniApp != null ? spotlightMiniApp.getId() : null);
        }
        miniAppWrapModel.setToShowProgressOverlay(true);
        if (holder.overlayProgress != null) {
            holder.overlayProgress.setVisibility(View.VISIBLE);
        }
    }
}
