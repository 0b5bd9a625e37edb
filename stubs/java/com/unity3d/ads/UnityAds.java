// Stand-in for the Unity Ads SDK's com.unity3d.ads.UnityAds (not on Maven Central). Records the
// game id it was initialised with; no ads are served (see BannerView): initialising completes,
// every load ends in NO_FILL and a show in NOT_READY, each told on the main thread.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    private static String gameId;
    private static boolean testMode;

    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        UnityAds.gameId = gameId;
        UnityAds.testMode = testMode;
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        initialize(context, gameId, testMode);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
        }
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill for placement " + placementId));
        }
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "No ad loaded for placement " + placementId));
        }
    }
}
