package ads

/**
 * What the owner of a Google full-screen ad hears about it (FullScreenCallback and
 * InterstitialLoadCallback forward the ad's events to it).
 */
interface AdEventCallback {
    fun onAdLoaded()
    fun onAdFailedToLoad(code: Int, message: String)
    fun onAdOpened()
    fun onAdFailedToShow(code: Int, message: String)
    fun onAdImpression()
    fun onAdClicked()
    fun onAdClosed()
}
