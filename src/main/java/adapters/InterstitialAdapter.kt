package adapters

import ads.AdEventCallback
import ads.FullScreenCallback
import ads.InterstitialAdHolder
import ads2.AdListener

/**
 * Interstitial of a mediation adapter (kind 2 of FullScreenCallback, kind 1 of
 * InterstitialLoadCallback): the loaded ad waits in adHolder, its events go to adCallback.
 */
class InterstitialAdapter(val adCallback: AdEventCallback, val loadListener: AdListener?) {
    val fullScreenCallback = FullScreenCallback(this, 2)
    val adHolder = InterstitialAdHolder()
}
