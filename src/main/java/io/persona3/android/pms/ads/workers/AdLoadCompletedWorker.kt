package io.persona3.android.pms.ads.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fasterxml.jackson.databind.node.b_2
import com.google.gson.Gson
import io.persona3.android.pms.ads.components.adeventscomponent.AdEventServerController
import io.persona3.android.pms.ads.models.adevents.OnAdLoadCompletedParams
import io.sentry.hints.h_2
import io.sentry.Sentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.ByteUtils

/**
 * Worker that pushes the onAdLoadCompleted to the server in the background..
 *
 */
class AdLoadCompletedWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {


    /**
     * CoroutineWorker runs doWork on Dispatchers.Default, so IO is used for the blocking parse and
     * server call.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {

        // A missing params key also lands in the catch: fromJson returns null, which the non-null
        // type rejects.
        try {
            // [1] Get the params json from the input data
            val onAdLoadCompletedParamsJson = inputData.getString("onAdLoadCompletedParamsJson")
            // [2] Parse the json to params class
            val onAdLoadCompletedParams: OnAdLoadCompletedParams =
                Gson().fromJson(onAdLoadCompletedParamsJson, OnAdLoadCompletedParams::class.java)
            // [3] Send track to the server
            Sentry.addBreadcrumb("Calling trackOnAdLoadCompleted")
            AdEventServerController(applicationContext).trackOnAdLoadCompleted(
                applicationContext,
                onAdLoadCompletedParams
            )
            // [4] Worker Success
            Result.success()
        } catch (exception: Exception) {
            // An error occurred: report it with the customized tags as string values.
            val customizedTagsJson = inputData.getString("customizedTagsJson")
            val customizedTagsObject = b_2.f(
                HashMap::class.java,
                customizedTagsJson
            ) as HashMap<*, *>
            val stringValueMap = HashMap<String, String>()
            // Every key and value becomes a string, so a value 3 is reported as "3" and null as
            // "null".
            for ((k, v) in customizedTagsObject) {
                stringValueMap[k.toString()] = v.toString()
            }
            h_2.reportExceptionWithTags(
                ByteUtils.currentTransaction,
                exception,
                "POST /events/ad/load/complete",
                stringValueMap
            )
            // Failure rather than retry, so WorkManager does not run this event again.
            Result.failure()
        }
    }

}
