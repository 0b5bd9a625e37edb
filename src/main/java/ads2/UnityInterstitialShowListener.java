/*
 * Reports Unity interstitial show events: a click is reported as an ad click, and the start of the
 * show is logged and reported as an ad served. Completion and failure record nothing.
 */
package ads2;

import com.elrevik.common.enums.AdNetwork;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

public final class UnityInterstitialShowListener implements IUnityAdsShowListener {
    @Override
    public final void onUnityAdsShowClick(String placementId) {
        AppUtils3.sharedHelper.reportAdClick(AdNetwork.UNITY.name());
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        error.toString();
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        // Serving is counted when the ad starts, not when it completes.
        PayBoardIndicApplication.logEvent("UNITY_INTERSTITIAL_ON_SCRATCH_SUCCESS");
        AppUtils3.sharedHelper.reportAdServed(AdNetwork.UNITY.name());
    }
}
