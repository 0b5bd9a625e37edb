/*
 * Renders a fetched banner creative into the ad view and closes out the tracing for that request.
 * The Boolean from renderBannerAd picks the path. On success the render span and the transaction
 * finish OK, a load-completed event is queued to WorkManager and an impression listener is
 * attached to the creative image. On failure both finish with INTERNAL_ERROR and a load-failed
 * event is queued. Both paths clear ByteUtils.currentTransaction after finishing the transaction,
 * and neither queues events in STAGING.
 */
package io.persona3.android.pms.ads

import android.widget.ImageView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.money91.R
import io.persona3.android.pms.ads.models.Environment
import io.persona3.android.pms.ads.models.adevents.OnAdLoadCompletedParams
import io.persona3.android.pms.ads.models.adevents.OnAdLoadFailedParams
import io.persona3.android.pms.ads.workers.AdLoadCompletedWorker
import io.persona3.android.pms.ads.workers.AdLoadFailedWorker
import io.sentry.ITransaction
import io.sentry.SpanStatus
import utils.ByteUtils
import org.json.JSONObject

class HandleResponseTask(
    private val transaction: ITransaction,
    private val adView: BaseAdView,
    private val response: JSONObject,
    private val currentEnvironment: Environment,
    private val creativeId: String
) {

    suspend fun run() {
        val renderBannerAdSpan = transaction.startChild("render_banner_ad", "Render Banner Ad")
        // The span is finished here in both branches, after renderBannerAd returns, and the result
        // alone decides which branch runs.
        val renderBannerAdResult = adView.renderBannerAd(response, renderBannerAdSpan, transaction)
        if (renderBannerAdResult) {
            renderBannerAdSpan.setTag("p3-request-id", adView.requestId)
            renderBannerAdSpan.finish(SpanStatus.OK)
            transaction.finish(SpanStatus.OK)
            // Cleared only after the transaction has been finished; the failure branch does the
            // same.
            ByteUtils.currentTransaction = null
            // Only STAGING skips this block; PRODUCTION or any other environment queues the event
            // and attaches the impression listener.
            if (currentEnvironment != Environment.STAGING) {
                val onAdLoadCompletedParams: OnAdLoadCompletedParams = OnAdLoadCompletedParams(
                    adView.adUnitId,
                    adView.walletAddress,
                    adView.userEmail,
                    creativeId,
                    adView.requestId
                )
                val onAdLoadCompletedParamsJson: String =
                    Gson().toJson(onAdLoadCompletedParams)
                val customizedTagsJson: String = Gson().toJson(adView.customTags)
                // The worker receives both payloads as JSON strings under these keys; build()
                // throws if the serialized params plus custom tags exceed WorkManager's Data size
                // limit.
                val workData = Data.Builder()
                    .putString("onAdLoadCompletedParamsJson", onAdLoadCompletedParamsJson)
                    .putString("customizedTagsJson", customizedTagsJson)
                    .build();
                val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(AdLoadCompletedWorker::class.java)
                    .setInputData(workData)
                    .build()
                WorkManager.getInstance(adView.context).enqueue(workRequest)
                // Impressions are tracked from the creative's layout passes
                val creativeImageView: ImageView = adView.findViewById(R.id.creative_image)
                // The callback stays attached across layout passes until an impression lambda
                // records its impression and removes it.
                creativeImageView.getViewTreeObserver().addOnGlobalLayoutListener(
                    BurnRewardLoadCallback(
                        creativeImageView,
                        adView,
                        creativeId,
                        transaction
                    )
                )
            }
        } else {
            renderBannerAdSpan.setTag("p3-request-id", adView.requestId)
            renderBannerAdSpan.finish(SpanStatus.INTERNAL_ERROR)
            transaction.finish(SpanStatus.INTERNAL_ERROR)
            ByteUtils.currentTransaction = null
            if (currentEnvironment != Environment.STAGING) {
                // A render failure is always sent with code -1 and this fixed message, whatever
                // made renderBannerAd return false.
                val onAdLoadFailedParams: OnAdLoadFailedParams = OnAdLoadFailedParams(
                    adView.adUnitId,
                    adView.walletAddress,
                    adView.userEmail,
                    creativeId,
                    -1,
                    "Image failed to load",
                    adView.requestId
                )
                val onAdLoadFailedParamsJson: String =
                    Gson().toJson(onAdLoadFailedParams)
                val customizedTagsJson: String = Gson().toJson(adView.customTags)
                val workData = Data.Builder()
                    .putString("onAdLoadFailedParamsJson", onAdLoadFailedParamsJson)
                    .putString("customizedTagsJson", customizedTagsJson)
                    .build()
                val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(AdLoadFailedWorker::class.java)
                    .setInputData(workData)
                    .build()
                WorkManager.getInstance(adView.context).enqueue(workRequest)
            }
        }
    }
}
