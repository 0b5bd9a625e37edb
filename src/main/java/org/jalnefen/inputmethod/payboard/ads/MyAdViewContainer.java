/*
 * Hosts one banner ad at a time inside a RelativeLayout and picks the ad network for each request
 * from an AdSequenceIterator seeded by a layout attribute. requestAd skips work while the screen
 * is not interactive, takes the next sequence entry and starts a load through the InMobi, native,
 * Unity, Appnext or persona3 branch for its ad type, passing the shared adListener along. The
 * persona3 branch inserts its view with setAdView and calls scheduleRefresh, which posts a delayed
 * callback on a main-thread handler. destroyAds cancels that pending callback, destroys any Unity
 * or Appnext banner and empties the container; requestAd calls it when the iterator yields no
 * entry.
 */
package org.jalnefen.inputmethod.payboard.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.banners.BaseBannerView;
import com.google.firebase.messaging.t_2;
import com.elrevik.common.enums.AdNetwork;
import com.elrevik.common.utils.UserPrefs;

import kotlin.Unit;
import ads2.AdContainerHolder;
import ads2.AdListener;
import ads2.AdSequenceIterator;
import ads2.AppnextBannerHolder;
import ads2.AppnextBannerListener;
import ads2.NativeAdLoadCallback;
import ads2.UnityBannerLoader;


import java.util.Objects;

import keyboard91.custom_widgets.AdSequenceModel;
import keyboard91.custom_widgets.AdType;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import com.money91.R;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

@StabilityInferred(parameters = 0)
public final class MyAdViewContainer extends RelativeLayout {
    public static final int stabilityParameters = 0;
    public AdListener adListener;
    public AppnextBannerHolder appnextBanner;
    /**
     * Refresh delay in seconds. The constructor replaces this 30 with the stored value, or 45 when
     * none is stored.
     */
    public int adLoadThresholdTime = 30;
    /**
     * Changed through setAdType; it starts as TOOLBAR_AD.
     */
    public AdLocationType adLocationType = AdLocationType.TOOLBAR_AD;
    /**
     * The handler runs on the main looper, so the refresh callback runs on the UI thread. Both
     * scheduleRefresh and destroyAds clear its queue.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set in the constructor and read through getMyAdViewIterator, which throws if it is still
     * null.
     */
    public AdSequenceIterator myAdViewIterator;
    /**
     * Kept, like appnextBanner, so destroyAds can reach the banner view that was created.
     */
    public UnityBannerLoader unityBanner;

    public enum AdLocationType {
        FLOATIN_AD,
        TOOLBAR_AD
    }

    public MyAdViewContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Index 0 of myAdViewAtt is read as the ad sequence string that seeds the iterator. A
        // missing attribute gives null.
        TypedArray tarrAd = context.obtainStyledAttributes(attributeSet, R.styleable.myAdViewAtt);
        Intrinsics.checkNotNullExpressionValue(tarrAd, "context.obtainStyledAttr… R.styleable.myAdViewAtt)");
        String tempAdSeqString = tarrAd.getString(0);
        UserPrefs.getInstance();
        // Mode 0 is private mode. A missing key gives 45 seconds.
        this.adLoadThresholdTime = context.getSharedPreferences("pay_board_user_data", 0).getInt("AD_LOAD_THRESHOLD_TIME", 45);
        setMyAdViewIterator(new AdSequenceIterator(context, tempAdSeqString));
    }

    public final void scheduleRefresh() {
        Objects.toString(this.adLocationType);
        // Clearing every pending callback first keeps at most one refresh queued, so repeated
        // calls restart the timer instead of stacking.
        this.handler.removeCallbacksAndMessages(null);
        // With the default of 45, the delay below is 45 * 1000 = 45000 ms.
        Objects.toString(this.adLocationType);
        // Threshold is in seconds
        this.handler.postDelayed(new androidx.compose.material.ripple.a_2(this, 25), this.adLoadThresholdTime * 1000);
    }

    /**
     * A null view is ignored. Otherwise every child is removed first, so after the call the given
     * view is the only child.
     */
    public static void setAdView(MyAdViewContainer container, View adView) {
        if (adView == null) {
            return;
        }
        Objects.toString(container.adLocationType);
        container.removeAllViews();
        container.addView(adView);
    }

    public final void setAdListener(AdListener myAdContenerListener) {
        Intrinsics.checkNotNullParameter(myAdContenerListener, "myAdContenerListener");
        this.adListener = myAdContenerListener;
    }

    /**
     * Each teardown step is null-guarded, so this also runs when no Unity or Appnext banner was
     * ever created.
     */
    public final void destroyAds() {
        Objects.toString(this.adLocationType);
        this.handler.removeCallbacksAndMessages(null);
        UnityBannerLoader unityBannerLoader = this.unityBanner;
        if (unityBannerLoader != null) {
            com.unity3d.services.banners.BannerView bannerView = unityBannerLoader.bannerView;
            if (bannerView != null) {
                bannerView.destroy();
            }
        }
        AppnextBannerHolder appnextBannerHolder = this.appnextBanner;
        if (appnextBannerHolder != null) {
            BaseBannerView baseBannerView = appnextBannerHolder.bannerView;
            if (baseBannerView != null) {
                baseBannerView.destroy();
            }
        }
        Objects.toString(this.adLocationType);
        removeAllViews();
    }

    /**
     * Acts as a late-initialised property: a null field throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    public final AdSequenceIterator getMyAdViewIterator() {
        AdSequenceIterator adSequenceIterator = this.myAdViewIterator;
        if (adSequenceIterator != null) {
            return adSequenceIterator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("myAdViewIterator");
        throw null;
    }

    public final void setAdType(AdLocationType adTypeLocation) {
        Intrinsics.checkNotNullParameter(adTypeLocation, "adTypeLocation");
        this.adLocationType = adTypeLocation;
    }

    public final void setMyAdViewIterator(AdSequenceIterator adSequenceIterator) {
        Intrinsics.checkNotNullParameter(adSequenceIterator, "<set-?>");
        this.myAdViewIterator = adSequenceIterator;
    }

    /**
     * Checks the screen, takes the next sequence entry, maps its ad type to a branch index, then
     * loads through that branch. Only a null entry leads to destroyAds at the end.
     */
    public final void requestAd() {
        AdSequenceModel next;
        Boolean valueOf;
        // When no PowerManager is available, valueOf stays null and the request goes ahead. Only a
        // known non-interactive screen returns early, and that return leaves the current ad and
        // any pending refresh as they are.
        PowerManager pm = (PowerManager) getContext().getSystemService("power");
        Unit requested = null;
        if (pm != null) {
            valueOf = Boolean.valueOf(pm.isInteractive());
        } else {
            valueOf = null;
        }
        if (valueOf != null && !valueOf.booleanValue()) {
            return;
        }
        // Each call advances the iterator, so consecutive requests walk through the configured ad
        // sequence.
        next = getMyAdViewIterator().next();
        if (next != null) {
            next.getAdType();
        }
        if (next != null) {
            AdType adType = next.getAdType();
            int index;
            // A null ad type maps to -1, which matches no case. requested is still set, so nothing
            // is loaded and destroyAds is not called.
            if (adType == null) {
                index = -1;
            } else {
                // 1 InMobi, 2 the app's own native ad, 3 Unity, 4 Appnext, 5 the AdMob slot
                // (served by the persona3 banner SDK).
                switch (adType) {
                    case INMOBI: index = 1; break;
                    case M91Native: index = 2; break;
                    case UNITY: index = 3; break;
                    case APPNEXT: index = 4; break;
                    default: index = 5; break;
                }
            }
            // Because the request is marked handled before the switch, any non-null entry skips
            // destroyAds, even one whose branch loads nothing.
            requested = Unit.INSTANCE;
            switch (index) {
                case 1:
                    Intrinsics.checkNotNullExpressionValue(getContext(), "context");
                    AppUtils2.reportAdRequest(AdNetwork.INMOBI.name());
                    try {
                        Long.parseLong(next.getAdUnitId());
                    } catch (Exception unused) {
                    }
                    break;
                case 2:
                    Context context = getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // A new holder is made for each native request. If it has no loader, one is
                    // built with a callback holding the listener and this sequence entry, and then
                    // I() is called on it.
                    AdContainerHolder adContainerHolder = new AdContainerHolder(context, this);
                    AdListener adListener = this.adListener;
                    if (adContainerHolder.adLoader == null) {
                        String adUnitId = next.getAdUnitId();
                        adContainerHolder.adLoader = new t_2(adContainerHolder.context, adUnitId, new NativeAdLoadCallback(adContainerHolder, adListener, next));
                    }
                    t_2 adLoader = adContainerHolder.adLoader;
                    if (adLoader != null) {
                        adLoader.I();
                    }
                    PayBoardIndicApplication.logFirebaseEvent("M91_NATIVE_AD_REQUESTED");
                    break;
                case 3:
                    Context context2 = getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    UnityBannerLoader unityBannerLoader = new UnityBannerLoader(context2, this);
                    // Stored so a later destroyAds can destroy its bannerView.
                    this.unityBanner = unityBannerLoader;
                    unityBannerLoader.load(next, this.adListener);
                    break;
                case 4:
                    Context context3 = getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "context");
                    AppnextBannerHolder appnextBannerHolder = new AppnextBannerHolder(context3, this);
                    this.appnextBanner = appnextBannerHolder;
                    AdListener adListener2 = this.adListener;
                    // After reporting the request, the branch builds the banner with the entry's
                    // ad unit id as placement id and the BANNER size. It calls loadAd before the
                    // layout params and listener are attached.
                    AppUtils2.reportAdRequest(AdNetwork.APPNEXT.name());
                    Context holderContext = appnextBannerHolder.context;
                    appnextBannerHolder.bannerView = new BannerView(holderContext);
                    new BannerAdRequest().setCategories("static");
                    BannerView bannerView = appnextBannerHolder.bannerView;
                    if (bannerView != null) {
                        bannerView.setPlacementId(next.getAdUnitId());
                    }
                    if (bannerView != null) {
                        bannerView.setBannerSize(BannerSize.BANNER);
                    }
                    if (bannerView != null) {
                        bannerView.loadAd(new BannerAdRequest());
                    }
                    // A fixed banner size of 320 by 50 dp, converted through AppUtils.dpToPx with
                    // the holder's display metrics.
                    int width = AppUtils.dpToPx(holderContext.getResources().getDisplayMetrics(), 320);
                    int height = AppUtils.dpToPx(holderContext.getResources().getDisplayMetrics(), 50);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                    // Centre horizontally
                    params.addRule(14);
                    if (bannerView != null) {
                        bannerView.setLayoutParams(params);
                    }
                    BaseBannerView baseBannerView = appnextBannerHolder.bannerView;
                    if (baseBannerView != null) {
                        baseBannerView.setBannerListener(new AppnextBannerListener(appnextBannerHolder, adListener2));
                    }
                    break;
                case 5:
                    Context context4 = getContext();
                    Intrinsics.checkNotNullExpressionValue(context4, "context");
                    AdListener adListener3 = this.adListener;
                    // If reading the unit id fails, personaUnitId stays null and nothing is
                    // requested for this entry.
                    String personaUnitId = null;
                    try {
                        personaUnitId = next.getAdUnitId();
                    } catch (Exception unused) {
                    }
                    if (personaUnitId != null) {
                        io.persona3.android.pms.ads.BaseAdView adView = new io.persona3.android.pms.ads.AdView(context4);
                        adView.setAdUnitId(personaUnitId);
                        io.sentry.Sentry.addBreadcrumb("Ad Request Build");
                        adView.loadAd(new request.AdRequest());
                        // Only this branch calls setAdView and scheduleRefresh directly. It then
                        // reports the request to the listener if one is set.
                        setAdView(this, adView);
                        scheduleRefresh();
                        if (adListener3 != null) {
                            adListener3.onAdRequested();
                        }
                        PayBoardIndicApplication.logFirebaseEvent("PERSONA_BANNER_REQUESTED");
                    }
                    break;
            }
        }
        // requested stays null only when the iterator returned no entry. In that case the
        // container is cleared and refreshes are cancelled.
        if (requested == null) {
            destroyAds();
        }
    }
}
