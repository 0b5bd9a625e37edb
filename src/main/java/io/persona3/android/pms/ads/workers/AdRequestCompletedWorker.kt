package io.persona3.android.pms.ads.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fasterxml.jackson.databind.node.b_2
import com.google.gson.Gson
import io.persona3.android.pms.ads.components.adeventscomponent.AdEventServerController
import io.persona3.android.pms.ads.models.adevents.OnAdRequestCompletedParams
import io.sentry.hints.h_2
import io.sentry.Sentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.ByteUtils

/**
 * Worker that pushes the onAdRequestCompleted to the server in the background..
 *
 */
class AdRequestCompletedWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {




    /**
     * Runs the JSON parse and server call on IO instead of the Default pool CoroutineWorker uses.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {

        // An absent params key makes fromJson return null, which fails the non-null declaration
        // and reaches the catch.
        try {
            // [1] Get the params json from the input data
            val onAdRequestCompletedParamsJson = inputData.getString("onAdRequestCompletedParamsJson")
            // [2] Parse the json to params class
            val onAdRequestCompletedParams: OnAdRequestCompletedParams =
                Gson().fromJson(onAdRequestCompletedParamsJson, OnAdRequestCompletedParams::class.java)
            // [3] Send track to the server
            Sentry.addBreadcrumb("Calling trackOnAdRequestCompleted")
            AdEventServerController(applicationContext).trackOnAdRequestCompleted(
                applicationContext,
                onAdRequestCompletedParams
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
            // Keys and values go through toString, so 3 becomes "3" and a null value "null".
            for ((k, v) in customizedTagsObject) {
                stringValueMap[k.toString()] = v.toString()
            }
            h_2.reportExceptionWithTags(
                ByteUtils.currentTransaction,
                exception,
                "POST /events/ad/request/complete",
                stringValueMap
            )
            // Returning failure, not retry, means WorkManager will not run this request again.
            Result.failure()
        }
    }
}
