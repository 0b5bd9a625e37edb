// Stand-in for the Appnext SDK's com.appnext.banners.BannerView (not on Maven Central).
package com.appnext.banners;

import android.content.Context;

public class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context);
    }
}
