package app.nativeads

import com.selderix.adresponse.CampaignActionDTO
import com.selderix.adresponse.ProductMediaDTO

/**
 * Listener of an M91 native ad load (com.google.firebase.messaging.t_2 and ads2.NativeAdLoadCallback
 * report through it). onAdLoaded and onAdFailed carry the result; the other callbacks are lifecycle
 * notices that most listeners ignore, so they default to no-ops.
 */
interface AdListener {
    /** The campaign's media and its click action (null when the campaign has none). */
    fun onAdLoaded(productMediaDTO: ProductMediaDTO, campaignActionDTO: CampaignActionDTO?)

    fun onAdFailed()

    fun onAdImpression() {}

    fun onAdClickNotifyFailed() {}

    fun onAdLeftApplication() {}

    fun onAdInProgress() {}

    fun onAdViewed() {}

    fun onAdClosed() {}

    fun onAdClicked() {}
}
