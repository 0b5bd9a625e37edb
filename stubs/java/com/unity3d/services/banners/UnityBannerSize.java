// Stand-in for the Unity Ads SDK's com.unity3d.services.banners.UnityBannerSize (not on Maven Central).
package com.unity3d.services.banners;

public class UnityBannerSize {
    private final int width;
    private final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

}
