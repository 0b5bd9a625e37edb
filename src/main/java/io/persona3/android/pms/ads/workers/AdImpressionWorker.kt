/*
 * Delivers one ad-impression event in the background: WorkManager calls doWork, which turns the
 * onAdImpressionParamsJson input into OnAdImpressionParams with Gson and has a new
 * AdEventServerController send it. On any exception the work reports the error with the impression
 * endpoint and tags from customizedTagsJson, then finishes as failed.
 */
package io.persona3.android.pms.ads.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fasterxml.jackson.databind.node.b_2
import com.google.gson.Gson
import io.persona3.android.pms.ads.components.adeventscomponent.AdEventServerController
import io.persona3.android.pms.ads.models.adevents.OnAdImpressionParams
import io.sentry.hints.h_2
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.ByteUtils

class AdImpressionWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val onAdImpressionParamsJson = inputData.getString("onAdImpressionParamsJson")
            val onAdImpressionParams = Gson().fromJson(onAdImpressionParamsJson, OnAdImpressionParams::class.java)

            val adEventServerController = AdEventServerController(applicationContext)
            adEventServerController.trackOnAdImpression(applicationContext, onAdImpressionParams)
            // Success is returned only after trackOnAdImpression comes back without throwing.
            Result.success()
        } catch (e: Exception) {
            // Parse the customized tags JSON and report the failure with them
            val customizedTagsObject = b_2.f(
                HashMap::class.java,
                inputData.getString("customizedTagsJson")
            )
            val map: MutableMap<String, String> = HashMap()
            for ((key, value) in customizedTagsObject) {
                map[key.toString()] = value.toString()
            }
            // The endpoint string labels the failed request in the report. The click and
            // chargeable-impression workers pass their own paths.
            h_2.reportExceptionWithTags(
                ByteUtils.currentTransaction,
                e,
                "POST /events/ad/impression",
                map
            )
            Result.failure()
        }
    }
}
