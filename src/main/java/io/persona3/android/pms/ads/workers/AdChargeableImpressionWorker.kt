/*
 * Sends one chargeable-impression ad event off the main thread under WorkManager: doWork rebuilds
 * the event parameters from JSON in the work input and passes them to AdEventServerController. Any
 * exception on that path is reported with tags from a second JSON input, and the work ends as
 * failed.
 */
package io.persona3.android.pms.ads.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fasterxml.jackson.databind.node.b_2
import com.google.gson.Gson
import io.persona3.android.pms.ads.components.adeventscomponent.AdEventServerController
import io.persona3.android.pms.ads.models.adevents.OnAdChargeableImpressionParams
import io.sentry.hints.h_2
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.ByteUtils

class AdChargeableImpressionWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Whichever branch runs, the value of the try/catch expression is the Result returned. The
     * parse and the server call run on the IO dispatcher.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val onAdChargeableImpressionParamsJson = inputData.getString("onAdChargeableImpressionParamsJson")
            val onAdChargeableImpressionParams =
                Gson().fromJson(onAdChargeableImpressionParamsJson, OnAdChargeableImpressionParams::class.java)

            val adEventServerController = AdEventServerController(applicationContext)
            adEventServerController.trackOnAdChargeableImpression(applicationContext, onAdChargeableImpressionParams)
            Result.success()
        } catch (e: Exception) {
            // Parse the customized tags JSON and report the failure with them
            val customizedTagsObject = b_2.f(
                HashMap::class.java,
                inputData.getString("customizedTagsJson")
            )
            val map: MutableMap<String, String> = HashMap()
            for ((key, value) in customizedTagsObject) {
                // Every key and value goes through toString, so a numeric tag value 3 becomes "3"
                // and a null value becomes "null".
                map[key.toString()] = value.toString()
            }
            h_2.reportExceptionWithTags(
                ByteUtils.currentTransaction,
                e,
                "POST /events/ad/valid-impression",
                map
            )
            // Returning failure rather than retry tells WorkManager not to reschedule this event.
            Result.failure()
        }
    }
}
