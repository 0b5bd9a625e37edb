// Stand-in for the native ad SDK's load listener (the app's own ad network, not rebuilt): what a
// native ad placement hears about its ads.
package app.nativeads;

import java.util.ArrayList;

public interface AdLoadListener {
    /** The placement's ads: their product media and the matching campaign actions. */
    void onAdsLoaded(ArrayList productMedia, ArrayList action);

    void onAdLoadFailed();

    void onAdExpired();

    void onAdClickFailed();

    void onAdImpression();

    void onAdClosed();
}
