/*
 * Builds a 320 by 50 Unity banner for one ad unit, puts it in the container and routes its events
 * to UnityBannerListener. Without an Activity context it gives up at once, asking the container
 * for the next ad and reporting failure.
 */
package ads2;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import keyboard91.custom_widgets.AdSequenceModel;

import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer;

public final class UnityBannerLoader {
    public final Context context;
    public final MyAdViewContainer container;
    public BannerView bannerView;

    public UnityBannerLoader(Context context, MyAdViewContainer myAdViewContainer) {
        this.context = context;
        this.container = myAdViewContainer;
    }

    public final void load(AdSequenceModel model, AdListener callback) {
        // Unity banners need an activity; otherwise move on to the next ad
        if (!(this.context instanceof Activity)) {
            this.container.destroyAds();
            this.container.requestAd();

            if (callback != null) {
                callback.onAdFailed();
                return;
            }
            return;
        }

        // The unit id is passed as Unity's initialisation id and the account id names the banner
        // placement, the reverse of InterstitialLoader.
        UnityAds.initialize(this.context, model.getAdUnitId(), false);
        this.bannerView = new BannerView((Activity) this.context,
                model.getAccountId(), new UnityBannerSize(320, 50));

        BannerView banner = this.bannerView;

        banner.load();
        // The banner goes into the container straight away, before its load has finished.
        this.container.addView(this.bannerView);

        BannerView banner2 = this.bannerView;
        if (banner2 != null) {
            banner2.setListener(new UnityBannerListener(callback, this));
        }
    }
}
