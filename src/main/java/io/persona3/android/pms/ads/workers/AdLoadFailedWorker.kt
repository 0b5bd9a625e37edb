package io.persona3.android.pms.ads.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fasterxml.jackson.databind.node.b_2
import com.google.gson.Gson
import io.persona3.android.pms.ads.components.adeventscomponent.AdEventServerController
import io.persona3.android.pms.ads.models.adevents.OnAdLoadFailedParams
import io.sentry.hints.h_2
import io.sentry.Sentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.ByteUtils

/**
 * Worker that pushes the onAdLoadFailed to the server in the background..
 *
 */
class AdLoadFailedWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    /**
     * Switches from the Default pool to IO for the blocking parse and server call.
     */
    override suspend fun doWork(): Result  = withContext(Dispatchers.IO) {

        // Parse and tracking errors, including a null result from fromJson when the key is absent,
        // all go to the catch.
        try {
            // [1] Get the params json from the input data
            val onAdLoadFailedParamsJson = inputData.getString("onAdLoadFailedParamsJson")
            // [2] Parse the json to params class
            val onAdLoadFailedParams: OnAdLoadFailedParams =
                Gson().fromJson(onAdLoadFailedParamsJson, OnAdLoadFailedParams::class.java)
            // [3] Send track to the server
            Sentry.addBreadcrumb("Calling trackOnAdLoadFailed")
            AdEventServerController(applicationContext).trackOnAdLoadFailed(applicationContext, onAdLoadFailedParams)
            // [4] Worker Success
            Result.success()
        } catch (exception: Exception) {
            // An error occurred: report it with the customized tags as string values.
            val customizedTagsJson = inputData.getString("customizedTagsJson")
            val customizedTagsObject = b_2.f(HashMap::class.java, customizedTagsJson) as HashMap<*, *>
            val stringValueMap = HashMap<String, String>()
            // Stringifies each entry so the report gets a String map, e.g. true becomes "true".
            for ((k, v) in customizedTagsObject) {
                stringValueMap[k.toString()] = v.toString()
            }
            h_2.reportExceptionWithTags(
                ByteUtils.currentTransaction,
                exception,
                "POST /events/ad/load/fail",
                stringValueMap
            )
            // The work ends as failed and is not rescheduled.
            Result.failure()
        }
    }
}
