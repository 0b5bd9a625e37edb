package ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.elrevik.common.enums.AdNetwork
import ads2.InterstitialLoader
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.utils.AppUtils2
import org.jalnefen.inputmethod.payboard.utils.scratchCard.ScratchTransparentActivity

// Built copy: only the InterstitialLoader kind (any kind above 3), the one the built code creates
// (InterstitialLoadCallback gives kind 4). Kinds 0 to 3 cast the owner to InterstitialAdWrapper,
// ErrorResult, InterstitialAdapter and FullScreenAdAdapter, which no file of the project holds or
// creates: they stay in the src/pending original.
class FullScreenCallback(val owner: Any, val kind: Int) : FullScreenContentCallback() {

    /**
     * The loader branch closes the host activity unless it is a ScratchTransparentActivity,
     * which stays open after dismissal.
     */
    override fun onAdDismissedFullScreenContent() {
        val o = owner as InterstitialLoader
        if (o.context !is ScratchTransparentActivity) {
            (o.context as Activity).finish()
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        adError.message
        val o = owner as InterstitialLoader
        // Dropping the reference after a failed show means the loader must load again
        // before another show.
        o.interstitial = null
    }

    override fun onAdImpression() {
        // Kinds above 3 forward nothing for impressions.
        super.onAdImpression()
    }

    override fun onAdShowedFullScreenContent() {
        val o = owner as InterstitialLoader
        // The loader clears its reference as soon as the ad shows, so one loaded ad is
        // shown at most once through it. The event and the served report are logged once
        // per show.
        o.interstitial = null
        PayBoardIndicApplication.logFirebaseEvent("ADMOB_INTERSTITIAL_ON_SCRATCH_SUCCESS")
        AppUtils2.reportAdServed(AdNetwork.ADMOB.name)
    }

    override fun onAdClicked() = super.onAdClicked()
}
