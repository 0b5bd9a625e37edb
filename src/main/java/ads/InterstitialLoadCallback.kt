package ads

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import ads2.InterstitialLoader

// Built copy: only the InterstitialLoader kind (any kind above 1; InterstitialLoader gives 2).
// Kinds 0 and 1 cast the owner to InterstitialAdWrapper and InterstitialAdapter, which no file of
// the project holds or creates: they stay in the src/pending original.
class InterstitialLoadCallback(val owner: Any, val kind: Int) :
    InterstitialAdLoadCallback() {

    /**
     * The loader kind shows the ad at once, so it needs an Activity.
     */
    override fun onAdLoaded(ad: InterstitialAd) {
        val o = owner as InterstitialLoader
        o.callback?.progressHide()
        // A null token removes every pending callback and message on the loader's handler,
        // not just one.
        o.handler.removeCallbacksAndMessages(null)
        o.interstitial = ad
        // Kind 4 sends this ad's show, dismiss and failure events to the
        // InterstitialLoader branch of FullScreenCallback.
        ad.fullScreenContentCallback = FullScreenCallback(o, 4)
        // Throws ClassCastException if the loader's context is not an Activity.
        o.interstitial!!.show(o.context as Activity)
    }

    override fun onAdFailedToLoad(e: LoadAdError) {
        val o = owner as InterstitialLoader
        o.callback?.fail()
        o.handler.removeCallbacksAndMessages(null)
        e.message
        // With the reference cleared, a later show has nothing to use until a new load
        // succeeds.
        o.interstitial = null
    }
}
