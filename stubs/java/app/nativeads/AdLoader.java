// Stand-in for the native ad SDK's loader (the app's own ad network, not rebuilt): a placement asks
// for its ads; with no ad network behind it, every load ends without ads.
package app.nativeads;

import android.content.Context;

public final class AdLoader {
    public final Context context;
    public final String placementId;
    public final AdLoadListener listener;
    /** The placement's state the ad rows read (its event reporter, made on first use). */
    public final AdHolder adHolder;

    public AdLoader(Context context, String placementId, AdLoadListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        this.adHolder = new AdHolder(context, placementId);
    }

    /** Asks for the placement's ads: no ad network answers, so the listener hears that none loaded. */
    public void loadAd() {
        listener.onAdLoadFailed();
    }
}
