/*
 * Receives Unity banner events for a view built by UnityBannerLoader and records the outcome. A
 * load notifies the optional AdListener and stores and reports a served banner; the view is
 * already in the container, added by the loader. A click is stored and reported, and leaving the
 * application is ignored. A failure destroys the container's ads, marks Unity as failed on its
 * iterator, requests a replacement and only then tells the callback.
 */
package ads2;

import com.elrevik.common.appdb.utils.AdUtils;
import com.elrevik.common.enums.AdNetwork;
import com.elrevik.common.models.ads.AdPosition;
import com.elrevik.common.models.ads.AdsType;
import com.elrevik.common.models.ads.UserAdServedData;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import keyboard91.custom_widgets.AdType;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

public final class UnityBannerListener implements BannerView.IListener {
    public final AdListener callback;
    public final UnityBannerLoader loader;

    public UnityBannerListener(AdListener callback, UnityBannerLoader loader) {
        this.callback = callback;
        this.loader = loader;
    }

    @Override
    public final void onBannerClick(BannerView view) {
        UnityBannerLoader loader = this.loader;
        AdNetwork adNetwork = AdNetwork.UNITY;
        AdUtils.saveAdServedInDB(loader.context,
                new UserAdServedData(0L, 1L, adNetwork, AdsType.BANNER, AdPosition.FLOATING));
        AppUtils3.sharedHelper.reportAdClick(adNetwork.name());
    }

    @Override
    public final void onBannerFailedToLoad(BannerView view, BannerErrorInfo info) {
        PayBoardIndicApplication.logEvent("UNITY_BANNER_LOAD_FAILED");
        UnityBannerLoader loader = this.loader;
        loader.container.destroyAds();

        MyAdViewContainer container = loader.container;
        // failedType has to be set before requestAd, or the iterator may pick another Unity unit
        // straight away.
        container.getMyAdViewIterator().failedType = AdType.UNITY;

        container.requestAd();

        AdListener callback = this.callback;
        if (callback != null) {
            callback.onAdFailed();
        }
    }

    @Override
    public final void onBannerLeftApplication(BannerView view) {
    }

    @Override
    public final void onBannerLoaded(BannerView view) {
        PayBoardIndicApplication.logEvent("UNITY_BANNER_LOAD_SUCCESS");
        AdListener callback = this.callback;
        if (callback != null) {
            callback.onAdLoaded();
        }

        AdNetwork adNetwork = AdNetwork.UNITY;
        AdUtils.saveAdServedInDB(this.loader.context,
                new UserAdServedData(1L, 0L, adNetwork, AdsType.BANNER, AdPosition.TOP));
        AppUtils3.sharedHelper.reportAdServed(adNetwork.name());
    }

}
