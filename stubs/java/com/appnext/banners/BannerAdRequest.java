// Stand-in for the Appnext SDK's com.appnext.banners.BannerAdRequest (not on Maven Central):
// the targeting a banner load carries.
package com.appnext.banners;

public class BannerAdRequest {
    private String categories = "";

    public BannerAdRequest setCategories(String categories) {
        this.categories = categories;
        return this;
    }

}
