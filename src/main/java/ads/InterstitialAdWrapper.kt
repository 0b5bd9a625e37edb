package ads

import ads2.AdListener

/**
 * Owner of an interstitial loaded for an ad callback (kind 0 of FullScreenCallback and
 * InterstitialLoadCallback): the loaded ad waits in adHolder, its events go to adCallback.
 */
class InterstitialAdWrapper(val adCallback: AdEventCallback, val loadListener: AdListener?) {
    val fullScreenCallback = FullScreenCallback(this, 0)
    val adHolder = InterstitialAdHolder()
}
