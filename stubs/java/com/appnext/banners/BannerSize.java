// Stand-in for the Appnext SDK's com.appnext.banners.BannerSize (not on Maven Central).
package com.appnext.banners;

public enum BannerSize {
    BANNER,
    LARGE_BANNER,
    MEDIUM_RECTANGLE
}
