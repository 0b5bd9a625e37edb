package ads

import com.google.android.gms.ads.interstitial.InterstitialAd

/** Keeps a loaded interstitial until its owner shows it. */
class InterstitialAdHolder {
    var ad: InterstitialAd? = null
}
