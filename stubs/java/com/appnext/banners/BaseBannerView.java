// Stand-in for the Appnext SDK's com.appnext.banners.BaseBannerView (not on Maven Central).
// The ad network can't be reached from here, so a load always ends in onError(NO_ADS), delivered
// on the main thread after the caller has had the chance to attach its listener.
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.appnext.core.AppnextError;

public class BaseBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placementId;
    private BannerSize bannerSize = BannerSize.BANNER;
    private BannerListener bannerListener;
    private boolean destroyed;

    public BaseBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerSize(BannerSize bannerSize) {
        this.bannerSize = bannerSize;
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public void loadAd(BannerAdRequest request) {
        handler.post(() -> {
            if (!destroyed && bannerListener != null) {
                bannerListener.onError(new AppnextError(AppnextError.NO_ADS));
            }
        });
    }

    public void destroy() {
        destroyed = true;
        bannerListener = null;
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
