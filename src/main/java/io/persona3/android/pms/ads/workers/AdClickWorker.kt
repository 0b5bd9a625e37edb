/*
 * Posts one ad-click event from a WorkManager job by decoding the click parameters from the
 * onAdClickParamsJson input with Gson and sending them through AdEventServerController. A failure
 * in decoding or sending is caught, tagged from the customizedTagsJson input, reported, and
 * returned as a failed result.
 */
package io.persona3.android.pms.ads.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fasterxml.jackson.databind.node.b_2
import com.google.gson.Gson
import io.persona3.android.pms.ads.components.adeventscomponent.AdEventServerController
import io.persona3.android.pms.ads.models.adevents.OnAdClickParams
import io.sentry.hints.h_2
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.ByteUtils

class AdClickWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val onAdClickParamsJson = inputData.getString("onAdClickParamsJson")
            // If the JSON string is malformed, Gson throws here, and control reaches the catch
            // block before any server call is made.
            val onAdClickParams = Gson().fromJson(onAdClickParamsJson, OnAdClickParams::class.java)

            val adEventServerController = AdEventServerController(applicationContext)
            adEventServerController.trackOnAdClick(applicationContext, onAdClickParams)

            Result.success()
        } catch (e: Exception) {
            // Parse the customized tags JSON and report the failure with them
            val customizedTagsObject = b_2.f(
                HashMap::class.java,
                inputData.getString("customizedTagsJson")
            )
            // The reporter takes string tags, so the decoded untyped map is copied entry by entry
            // into a String-to-String map.
            val map: MutableMap<String, String> = HashMap()
            for ((key, value) in customizedTagsObject) {
                map[key.toString()] = value.toString()
            }
            h_2.reportExceptionWithTags(ByteUtils.currentTransaction, e, "POST /events/ad/click", map)
            Result.failure()
        }
    }
}
