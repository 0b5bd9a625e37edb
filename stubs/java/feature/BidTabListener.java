// Stand-in for a Facebook SDK call under an invented name: asks the served FeatureManager whether a
// feature is on and tells the callback.
package feature;

import com.facebook.internal.FeatureManager;

public final class BidTabListener {

    private BidTabListener() {
    }

    public static void checkFeature(Object callback, FeatureManager.Feature feature) {
        FeatureManager.checkFeature(feature, enabled -> ((CityViewHolder) callback).setCrashReportingEnabled(enabled));
    }
}
