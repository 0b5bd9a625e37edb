/*
 * Requests Google Mobile Ads query info for a placement and routes the outcome to the given
 * callbacks. t does the work when a placement id is given. u, the variant without one, makes no
 * request.
 */
package ads.scar;

import android.content.Context;

import com.fasterxml.jackson.annotation.f0_2;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import ads.callbacks.AdCallback;
import ads.listeners.ScarAdListener;
import ads.query.ScarQueryCallback;
import ads.responses.AdResponseCallback;

import app.store.ScalarTable;

public final class ScarSignalAdapter extends f0_2 {
    public final ScalarTable mScarAdManager;

    public ScarSignalAdapter(ScalarTable scarAdManager) {
        this.mScarAdManager = scarAdManager;
    }

    @Override
    public final void t(Context context, String placementId, boolean isInterstitialAd, AdCallback adCallback, final AdResponseCallback adResponseCallback) {
        // A default request with no extras. The format is interstitial when isInterstitialAd is
        // true, otherwise rewarded.
        AdRequest request = new AdRequest.Builder().build();
        AdFormat adFormat = isInterstitialAd ? AdFormat.INTERSTITIAL : AdFormat.REWARDED;
        ScarAdListener scarAdListener = new ScarAdListener(adCallback, mScarAdManager, 5, adResponseCallback);
        // Generation is asynchronous. The result arrives through ScarQueryCallback, which carries
        // the placementId and the listener wrapping both callbacks.
        QueryInfo.generate(context, adFormat, request, new ScarQueryCallback(placementId, scarAdListener, 1));
    }

    @Override
    public final void u(Context context, boolean isInterstitialAd, AdCallback adCallback, AdResponseCallback adResponseCallback) {
        // No query is generated; the message and both callbacks go straight to A.
        f0_2.A("GMA v1950 - SCAR signal retrieval required a placementId", adCallback, adResponseCallback);
    }
}
