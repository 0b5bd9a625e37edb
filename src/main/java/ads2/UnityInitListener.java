/*
 * Continues a Unity interstitial once the SDK has initialised. It shows the owner's progress,
 * posts the owner's timeout and loads the unit with the owner's load listener, which later cancels
 * that timeout.
 */
package ads2;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import keyboard91.custom_widgets.AdSequenceModel;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    public final InterstitialLoader owner;
    public final keyboard91.custom_widgets.AdSequenceModel model;

    public UnityInitListener(InterstitialLoader owner, keyboard91.custom_widgets.AdSequenceModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void onInitializationComplete() {
        InterstitialLoader owner = this.owner;
        AdLoadCallback callback = owner.callback;
        if (callback != null) {
            callback.progressVisible();
        }
        // Report a timeout if loading takes too long
        owner.handler.postDelayed(() -> {
            if (owner.callback != null) {
                owner.callback.timeOut();
            }
        }, (long) owner.timeoutSeconds * 1000L);
        UnityAds.load(this.model.getAdUnitId(), owner.loadListener);
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
    }

}
