/*
 * Handles taps on feed rows for MiniAppFeedAdapter, branching on a mode fixed at construction.
 * Product rows use mode 0, which writes the product's URL into the model's application before
 * opening it. Web mini-app rows use mode 1, which opens the application as it is. Both modes log
 * the same analytics event and open through the adapter's context.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp;

import android.view.View;

import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.ProductLiteDTO;
import com.elrevik.common.models.mini_app.MiniAppFeedModel;

import kotlin.jvm.internal.Intrinsics;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class MiniAppFeedClickListener implements View.OnClickListener {
    public final int mode;
    public final MiniAppFeedAdapter feedAdapter;
    public final MiniAppFeedModel feedModel;

    public MiniAppFeedClickListener(MiniAppFeedAdapter feedAdapter, MiniAppFeedModel feedModel, int mode) {
        this.mode = mode;
        this.feedAdapter = feedAdapter;
        this.feedModel = feedModel;
    }

    /**
     * The Kotlin checks throw if the adapter or model is null, before anything is logged or
     * opened.
     */
    public void onClick(View view) {
        int i = this.mode;
        MiniAppFeedModel feedModel = this.feedModel;
        MiniAppFeedAdapter feedAdapter = this.feedAdapter;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(feedAdapter, "this$0");
                Intrinsics.checkNotNullParameter(feedModel, "$miniAppFeedModel");
                PayBoardIndicApplication.logFirebaseEvent("feeds_mini_app_open");
                MiniAppModel application = feedModel.getApplication();
                if (application != null) {
                    ProductLiteDTO productLiteDTO = feedModel.getProductLiteDTO();
                    // This changes the MiniAppModel held by the feed entry itself, so later uses
                    // of that object see the product URL. With no product the URL is set to null;
                    // with no application, null is passed on to openMiniAppInDashboard.
                    application.setApplicationURL(productLiteDTO != null ? productLiteDTO.getProductUrl() : null);
                } else {
                    application = null;
                }
                AppUtils.openMiniAppInDashboard(feedAdapter.context , application);
                return;
            // Any mode other than 0, including 1, takes this path.
            default:
                Intrinsics.checkNotNullParameter(feedAdapter, "this$0");
                Intrinsics.checkNotNullParameter(feedModel, "$miniAppFeedModel");
                PayBoardIndicApplication.logFirebaseEvent("feeds_mini_app_open");
                AppUtils.openMiniAppInDashboard(feedAdapter.context, feedModel.getApplication());
        }
    }
}
