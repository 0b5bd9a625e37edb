/*
 * Handles the result of a Unity interstitial load for its InterstitialLoader. Either outcome hides
 * the progress or reports failure on the owner's callback and removes everything pending on the
 * owner's handler, including the timeout. A loaded ad is shown through the owner's show listener
 * unless the hosting activity is no longer active.
 */
package ads2;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity2;

public final class UnityInterstitialLoadListener implements IUnityAdsLoadListener {
    public final InterstitialLoader owner;

    public UnityInterstitialLoadListener(InterstitialLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        AdLoadCallback callback = this.owner.callback;
        if (callback != null) {
            callback.progressHide();
        }
        // Cancels the timeout so timeOut is not reported after a successful load.
        this.owner.handler.removeCallbacksAndMessages(null);

        // Only show while the hosting activity is still active
        Context context = this.owner.context;
        // Contexts of other types are shown without this check, and the cast below requires an
        // Activity.
        if (context instanceof BaseActivity) {
            if (!((BaseActivity) context).isRunning()) {
                return;
            }
        } else if (context instanceof BaseActivity2) {
            if (!((BaseActivity2) context).isStarted) {
                return;
            }
        }

        UnityAds.show((Activity) context, placementId,
                new UnityAdsShowOptions(), this.owner.showListener);
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId,
                                             UnityAds.UnityAdsLoadError error,
                                             String message) {
        AdLoadCallback callback = this.owner.callback;
        if (callback != null) {
            callback.fail();
        }

        this.owner.handler.removeCallbacksAndMessages(null);
        error.toString();
    }
}
