/*
 * Handles the two buttons on a spotlight mini-app card. Kind 0 reports the app's id as deselected
 * and any other kind reports it as selected, both through the adapter's IdSelectionListener.
 * Either way it logs an analytics event, sets the progress-overlay flag on the model and shows the
 * holder's overlay straight away.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.MiniAppWrapModel;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.IdSelectionListener;

public final class SpotlightMiniAppClickListener implements View.OnClickListener {
    /**
     * Supplies the IdSelectionListener; it is read at click time, so a listener set after
     * construction is still used.
     */
    public final DaldeNixGridCategoryAdapterNew adapter;
    public final MiniAppViewHolder holder;
    public final int kind;
    public final MiniAppWrapModel wrapModel;

    public SpotlightMiniAppClickListener(DaldeNixGridCategoryAdapterNew daldeNixGridCategoryAdapterNew, MiniAppWrapModel miniAppWrapModel, MiniAppViewHolder miniAppViewHolder, int kind) {
        this.kind = kind;
        this.adapter = daldeNixGridCategoryAdapterNew;
        this.wrapModel = miniAppWrapModel;
        this.holder = miniAppViewHolder;
    }

    private static void onNotForMeClick(DaldeNixGridCategoryAdapterNew adapter, MiniAppWrapModel miniAppWrapModel, MiniAppViewHolder holder) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(miniAppWrapModel, "$miniAppWrapModel");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        PayBoardIndicApplication.logFirebaseEvent("sl_not_for_me_miniapp_tab");
        IdSelectionListener idSelectionListener = adapter.callback;
        // With no listener set, the choice is not reported, but the flag and overlay are still
        // set. A model without a spotlight app is reported with a null id.
        if (idSelectionListener != null) {
            MiniAppModel spotlightMiniApp = miniAppWrapModel.getSpotlightMiniApp();
            idSelectionListener.onIdDeselected(spotlightMiniApp != null ? Long.valueOf(spotlightMiniApp.getId()) : null);
        }
        // The flag goes on the model as well as the view, so the overlay state is kept with the
        // data and not only with this holder.
        miniAppWrapModel.setToShowProgressOverlay(true);
        View view = holder.overlayProgress;
        if (view != null) {
            // The overlay stays up until the model changes.
            view.setVisibility(View.VISIBLE);
        }
    }

    private static void onAddToHomeClick(DaldeNixGridCategoryAdapterNew adapter, MiniAppWrapModel miniAppWrapModel, MiniAppViewHolder holder) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(miniAppWrapModel, "$miniAppWrapModel");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        PayBoardIndicApplication.logFirebaseEvent("sl_add_to_home_miniapp_tab");
        IdSelectionListener idSelectionListener = adapter.callback;
        if (idSelectionListener != null) {
            MiniAppModel spotlightMiniApp = miniAppWrapModel.getSpotlightMiniApp();
            // Same flow as the "not for me" handler, except that the id is reported as selected.
            idSelectionListener.onIdSelected(spotlightMiniApp != null ? Long.valueOf(spotlightMiniApp.getId()) : null);
        }
        miniAppWrapModel.setToShowProgressOverlay(true);
        View view = holder.overlayProgress;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                onNotForMeClick(this.adapter, this.wrapModel, this.holder);
                return;
            default:
                onAddToHomeClick(this.adapter, this.wrapModel, this.holder);
                return;
        }
    }
}
