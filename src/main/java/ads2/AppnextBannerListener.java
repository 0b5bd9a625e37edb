/*
 * Handles Appnext banner events for one load, using the holder for context, container and banner
 * view. A load puts the banner into the container, schedules its refresh, notifies the optional
 * AdListener and records a served banner both in the local database and through the shared
 * reporting helper. Clicks are stored and reported the same way. An error tears down the
 * container's ads, marks Appnext as failed on the container's iterator and requests a replacement
 * before telling the callback.
 */
package ads2;

import com.appnext.banners.BannerListener;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.elrevik.common.appdb.utils.AdUtils;
import com.elrevik.common.enums.AdNetwork;
import com.elrevik.common.models.ads.AdPosition;
import com.elrevik.common.models.ads.AdsType;
import com.elrevik.common.models.ads.UserAdServedData;

import keyboard91.custom_widgets.AdType;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

public final class AppnextBannerListener extends BannerListener {
    public final AppnextBannerHolder holder;
    public final AdListener callback;

    public AppnextBannerListener(AppnextBannerHolder holder, AdListener callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdNetwork adNetwork = AdNetwork.APPNEXT;
        AdUtils.saveAdServedInDB(this.holder.context,
                new UserAdServedData(0L, 1L, adNetwork, AdsType.BANNER, AdPosition.FLOATING));
        AppUtils3.sharedHelper.reportAdClick(adNetwork.name());
    }

    @Override
    public final void onAdLoaded(String s, AppnextAdCreativeType creativeType) {
        super.onAdLoaded(s, creativeType);

        PayBoardIndicApplication.logEvent("APPNEXT_BANNER_LOAD_SUCCESS");
        AppnextBannerHolder holder = this.holder;
        MyAdViewContainer container = holder.container;
        // Places the view stored in the holder, so bannerView must be assigned before this
        // callback arrives.
        MyAdViewContainer.setAdView(container, holder.bannerView);
        container.scheduleRefresh();

        AdListener callback = this.callback;
        if (callback != null) {
            callback.onAdLoaded();
        }

        AdNetwork adNetwork = AdNetwork.APPNEXT;
        AdUtils.saveAdServedInDB(holder.context,
                new UserAdServedData(1L, 0L, adNetwork, AdsType.BANNER, AdPosition.FLOATING));

        AppUtils3.sharedHelper.reportAdServed(adNetwork.name());
    }

    @Override
    public final void onError(AppnextError error) {
        super.onError(error);
        error.getErrorMessage();
        PayBoardIndicApplication.logEvent("APPNEXT_BANNER_LOAD_FAILED");
        AppnextBannerHolder holder = this.holder;
        // Clears the failed banner before a new ad is requested into the same container.
        holder.container.destroyAds();

        MyAdViewContainer container = holder.container;
        // failedType is set before requestAd so the iterator skips Appnext units when choosing
        // the replacement.
        container.getMyAdViewIterator().failedType = AdType.APPNEXT;

        container.requestAd();

        AdListener callback = this.callback;
        if (callback != null) {
            // The callback hears of the failure only after the replacement request has been made.
            callback.onAdFailed();
        }
    }

    @Override
    public final void adImpression() {
        super.adImpression();
    }
}
