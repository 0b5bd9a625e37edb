// Stand-in for the Appnext SDK's com.appnext.banners.BannerListener (not on Maven Central):
// the callbacks of one banner load.
package com.appnext.banners;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public class BannerListener {
    public void onAdLoaded(String placementId, AppnextAdCreativeType creativeType) {
    }

    public void onError(AppnextError error) {
    }

    public void onAdClicked() {
    }

    public void adImpression() {
    }
}
