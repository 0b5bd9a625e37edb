package io.persona3.android.pms.ads

import android.widget.ImageView
import io.sentry.ITransaction
import kotlin.jvm.internal.Lambda

/**
 * Same shape as the chargeable callback, but it only reports the impression and enqueues no
 * worker.
 */
class InstantImpressionLambda(
    private val adView: BaseAdView,
    private val creativeImageView: ImageView,
    private val creativeId: String,
    private val transaction: ITransaction?,
    private val listener: BurnRewardLoadCallback
) : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(visibilityValue: Any, triggeredAtValue: Any): Any {
        val visibility: Float = (visibilityValue as Number).toFloat()
        val triggeredAt = triggeredAtValue as String
        // Any visible part counts as an instant impression, recorded once per view
        if (visibility > 0f && creativeImageView.tag != "instantImpressionRecorded") {
            creativeImageView.tag = "instantImpressionRecorded"
            adView.reportAdImpression(
                creativeId,
                visibility,
                triggeredAt
            )
        }
        // Runs only once the impression has been recorded, so the listener stays attached until
        // then; removing it from a dead observer would throw.
        if (creativeImageView.tag == "instantImpressionRecorded" && adView.viewTreeObserver.isAlive) {
            adView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        return Unit
    }
}
