// Stand-in for the Unity Ads SDK's com.unity3d.services.banners.BannerErrorInfo (not on Maven Central).
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public final String errorCode;
    public final String errorMessage;

    public BannerErrorInfo(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
