/*
 * Receives the Google Mobile Ads interstitial load result and routes it by kind to the owner that
 * requested it. Kinds 0 and 1 store the loaded ad in the owner's adHolder so it can be shown
 * later. Any other kind treats the owner as an InterstitialLoader, which shows the ad at once. On
 * both paths the ad gets its full-screen callback before it can be displayed.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import adapters.InterstitialAdapter
import ads2.InterstitialLoader

// kind selects the owner type: 0 = InterstitialAdWrapper, 1 = InterstitialAdapter, otherwise InterstitialLoader
class InterstitialLoadCallback(val owner: Any, val kind: Int) :
    InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        when (kind) {
            0 -> {
                super.onAdLoaded(ad)
                val o = owner as InterstitialAdWrapper
                // adCallback.onAdLoaded fires before adHolder.ad is set, so code that reads the
                // holder from inside that callback still sees the previous ad. loadListener is
                // notified only after the ad is stored.
                o.adCallback.onAdLoaded()
                ad.fullScreenContentCallback = o.fullScreenCallback
                o.adHolder.ad = ad
                o.loadListener?.onAdLoaded()
            }
            1 -> {
                super.onAdLoaded(ad)
                val o = owner as InterstitialAdapter
                o.adCallback.onAdLoaded()
                ad.fullScreenContentCallback = o.fullScreenCallback
                o.adHolder.ad = ad
                o.loadListener?.onAdLoaded()
            }
            else -> {
                val o = owner as InterstitialLoader
                o.callback?.progressHide()
                // Removes every pending message and callback on the loader's handler, so nothing
                // it posted while waiting runs after the result has arrived.
                o.handler.removeCallbacksAndMessages(null)
                o.interstitial = ad
                // Kind 4 falls into FullScreenCallback's loader branch. The ad is then shown
                // immediately on the loader's context, which must be an Activity.
                ad.fullScreenContentCallback = FullScreenCallback(o, 4)
                o.interstitial!!.show(o.context as Activity)
            }
        }
    }

    override fun onAdFailedToLoad(e: LoadAdError) {
        when (kind) {
            0 -> {
                super.onAdFailedToLoad(e)
                val o = owner as InterstitialAdWrapper
                o.adCallback.onAdFailedToLoad(e.code, e.toString())
            }
            1 -> {
                super.onAdFailedToLoad(e)
                val o = owner as InterstitialAdapter
                o.adCallback.onAdFailedToLoad(e.code, e.toString())
            }
            else -> {
                val o = owner as InterstitialLoader
                // On failure the loader's callback hears about it first, then pending handler work
                // is cancelled and any earlier ad reference is cleared.
                o.callback?.fail()
                o.handler.removeCallbacksAndMessages(null)
                e.message
                o.interstitial = null
            }
        }
    }
}
