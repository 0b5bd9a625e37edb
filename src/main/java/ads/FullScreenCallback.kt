/*
 * Relays Google Mobile Ads full-screen events to the object that created the callback, branching
 * on the kind given at construction. For kinds 0 to 3 the owner is cast to its matching type, and
 * every event is forwarded to that owner's adCallback. The owner must therefore expose an
 * adCallback field with the onAdClosed, onAdFailedToShow, onAdImpression and onAdOpened methods.
 * Any other kind treats the owner as an InterstitialLoader, which has no adCallback. For that
 * kind, events clear the loader's stored interstitial, finish its host activity or log the served
 * ad. A kind that does not match the owner's real type throws ClassCastException the first time an
 * event arrives, not at construction.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.elrevik.common.enums.AdNetwork
import adapters.FullScreenAdAdapter
import adapters.InterstitialAdapter
import ads2.InterstitialLoader
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.utils.AppUtils2
import org.jalnefen.inputmethod.payboard.utils.scratchCard.ScratchTransparentActivity

// kind selects the owner type: 0 = InterstitialAdWrapper, 1 = ErrorResult, 2 = InterstitialAdapter,
// 3 = FullScreenAdAdapter, otherwise InterstitialLoader
class FullScreenCallback(val owner: Any, val kind: Int) : FullScreenContentCallback() {

    /**
     * Kinds 0 to 3 each call the base method, then onAdClosed. The loader kind skips the base call
     * and only decides whether to close the screen that hosted the ad.
     */
    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                val o = owner as InterstitialAdWrapper
                o.adCallback.onAdClosed()
            }
            1 -> {
                super.onAdDismissedFullScreenContent()
                val o = owner as ErrorResult
                o.adCallback.onAdClosed()
            }
            2 -> {
                super.onAdDismissedFullScreenContent()
                val o = owner as InterstitialAdapter
                o.adCallback.onAdClosed()
            }
            3 -> {
                super.onAdDismissedFullScreenContent()
                val o = owner as FullScreenAdAdapter
                o.adCallback.onAdClosed()
            }
            else -> {
                val o = owner as InterstitialLoader
                // The scratch-card screen stays open after the ad closes. Any other loader context
                // is cast to Activity and finished, so for this kind the context must be an
                // Activity or the cast throws.
                if (o.context !is ScratchTransparentActivity) {
                    (o.context as Activity).finish()
                }
            }
        }
    }

    /**
     * Owners receive the SDK's numeric error code and the full AdError string, not just the
     * message. The loader kind reports nothing and only drops its stored ad reference.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val o = owner as InterstitialAdWrapper
                o.adCallback.onAdFailedToShow(adError.code, adError.toString())
            }
            1 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val o = owner as ErrorResult
                o.adCallback.onAdFailedToShow(adError.code, adError.toString())
            }
            2 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val o = owner as InterstitialAdapter
                o.adCallback.onAdFailedToShow(adError.code, adError.toString())
            }
            3 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val o = owner as FullScreenAdAdapter
                o.adCallback.onAdFailedToShow(adError.code, adError.toString())
            }
            else -> {
                adError.message
                val o = owner as InterstitialLoader
                o.interstitial = null
            }
        }
    }

    /**
     * Impressions reach adCallback only for kinds 0 to 3. The loader kind just runs the base
     * implementation.
     */
    override fun onAdImpression() {
        when (kind) {
            0 -> {
                super.onAdImpression()
                val o = owner as InterstitialAdWrapper
                o.adCallback.onAdImpression()
            }
            1 -> {
                super.onAdImpression()
                val o = owner as ErrorResult
                o.adCallback.onAdImpression()
            }
            2 -> {
                super.onAdImpression()
                val o = owner as InterstitialAdapter
                o.adCallback.onAdImpression()
            }
            3 -> {
                super.onAdImpression()
                val o = owner as FullScreenAdAdapter
                o.adCallback.onAdImpression()
            }
            else -> {
                super.onAdImpression()
            }
        }
    }

    /**
     * The SDK's showed event is reported to owners as onAdOpened.
     */
    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                super.onAdShowedFullScreenContent()
                val o = owner as InterstitialAdWrapper
                o.adCallback.onAdOpened()
            }
            1 -> {
                super.onAdShowedFullScreenContent()
                val o = owner as ErrorResult
                o.adCallback.onAdOpened()
            }
            2 -> {
                super.onAdShowedFullScreenContent()
                val o = owner as InterstitialAdapter
                o.adCallback.onAdOpened()
            }
            3 -> {
                super.onAdShowedFullScreenContent()
                val o = owner as FullScreenAdAdapter
                o.adCallback.onAdOpened()
            }
            else -> {
                // Once the ad is on screen the loader drops its reference, because an interstitial
                // can be shown only once. It then logs a success event and records one served ad
                // under the ADMOB network name.
                val o = owner as InterstitialLoader
                o.interstitial = null
                PayBoardIndicApplication.logFirebaseEvent("ADMOB_INTERSTITIAL_ON_SCRATCH_SUCCESS")
                AppUtils2.reportAdServed(AdNetwork.ADMOB.name)
            }
        }
    }

    /**
     * Only kinds 2 and 3 forward clicks. For kinds 0 and 1 and the loader, a click only reaches
     * the base method, so those owners never get onAdClicked from here.
     */
    override fun onAdClicked() {
        when (kind) {
            2 -> {
                super.onAdClicked()
                val o = owner as InterstitialAdapter
                o.adCallback.onAdClicked()
            }
            3 -> {
                super.onAdClicked()
                val o = owner as FullScreenAdAdapter
                o.adCallback.onAdClicked()
            }
            else -> super.onAdClicked()
        }
    }
}
