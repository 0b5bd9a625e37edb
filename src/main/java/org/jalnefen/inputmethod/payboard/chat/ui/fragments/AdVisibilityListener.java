package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import ads2.AdListener;

/**
 * Shows or hides the ad container as the ad callbacks report.
 */
public final class AdVisibilityListener implements AdListener {
    /**
     * The container's visibility is changed only through the ad callbacks below.
     */
    public final MyAdViewContainer container;

    public AdVisibilityListener(MyAdViewContainer container) {
        this.container = container;
    }

    /**
     * Shows the ad container.
     */
    @Override
    public void onAdLoaded() {
        ViewUtils.show(container);
    }

    /**
     * Hides the ad container.
     */
    @Override
    public void onAdFailed() {
        ViewUtils.hide(container);
    }
}
