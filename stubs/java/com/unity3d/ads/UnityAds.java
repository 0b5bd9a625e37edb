// Stand-in for the Unity Ads SDK's com.unity3d.ads.UnityAds (not on Maven Central). Records the
// game id it was initialised with; no ads are served (see BannerView).
package com.unity3d.ads;

import android.content.Context;

public final class UnityAds {
    private static String gameId;
    private static boolean testMode;

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        UnityAds.gameId = gameId;
        UnityAds.testMode = testMode;
    }

}
