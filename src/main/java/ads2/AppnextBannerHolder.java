package ads2;

import android.content.Context;

import com.appnext.banners.BannerView;

import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer;

/**
 * Keeps the context, container and Appnext banner for one load; bannerView is assigned after
 * construction.
 */
public final class AppnextBannerHolder {
    public final Context context;
    public final MyAdViewContainer container;
    public BannerView bannerView;

    public AppnextBannerHolder(Context context, MyAdViewContainer myAdViewContener) {
        this.context = context;
        this.container = myAdViewContener;
    }
}
