/*
 * Handles each visibility report for a creative image and records a chargeable impression the
 * first time the image is at least 80% visible. It reports the impression to the ad view and
 * queues an AdChargeableImpressionWorker event with the same visibility and timestamp. It then
 * marks the image's tag so later calls skip it. Once the tag is set, it detaches the
 * BurnRewardLoadCallback from the ad view's tree observer.
 */
package io.persona3.android.pms.ads

import android.widget.ImageView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import io.persona3.android.pms.ads.models.adevents.OnAdChargeableImpressionParams
import io.persona3.android.pms.ads.workers.AdChargeableImpressionWorker
import io.sentry.ITransaction
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 2 and implementing Function2 lets an instance be called as a
 * two-argument function with untyped arguments.
 */
class ImpressionLayoutLambda(
    private val adView: BaseAdView,
    private val creativeImageView: ImageView,
    private val creativeId: String,
    private val transaction: ITransaction?,
    private val listener: BurnRewardLoadCallback
) : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(visibilityValue: Any, triggeredAtValue: Any): Any {
        // The first argument must be a Number and the second a String, or these casts throw
        // ClassCastException.
        val visibility: Float = (visibilityValue as Number).toFloat()
        val triggeredAt = triggeredAtValue as String
        // A chargeable impression is recorded once per view, when at least 80% of it is visible
        if (visibility >= 80f && creativeImageView.tag != "impressionRecorded") {
            // The view tag serves as the once-only flag and replaces any other tag object on the
            // image; with calls at 60, 85 and 90, only the call at 85 records.
            creativeImageView.tag = "impressionRecorded"
            adView.reportAdImpression(
                creativeId,
                visibility,
                triggeredAt
            )
            // The visibility and triggeredAt sent here are the same values just passed to
            // reportAdImpression.
            val onAdChargeableImpressionParams = OnAdChargeableImpressionParams(
                adView.adUnitId,
                adView.walletAddress,
                adView.userEmail,
                creativeId,
                visibility,
                triggeredAt,
                adView.requestId
            )
            val onAdChargeableImpressionParamsJson = Gson().toJson(onAdChargeableImpressionParams)
            val customizedTagsJson = Gson().toJson(adView.customTags)
            val workData = Data.Builder()
                .putString("onAdChargeableImpressionParamsJson", onAdChargeableImpressionParamsJson)
                .putString("customizedTagsJson", customizedTagsJson)
                .build()
            val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(AdChargeableImpressionWorker::class.java)
                .setInputData(workData)
                .build()
            WorkManager.getInstance(adView.context).enqueue(workRequest)
        }
        // Runs only once the impression has been recorded, so the listener stays attached until
        // then; removing it from a dead observer would throw.
        if (creativeImageView.tag == "impressionRecorded" && adView.viewTreeObserver.isAlive) {
            // With a first call at 85, the tag is set above and the listener is removed in that
            // same call.
            adView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        // Returns Unit to satisfy the Any return type of Function2<Any, Any, Any>.
        return Unit
    }
}
