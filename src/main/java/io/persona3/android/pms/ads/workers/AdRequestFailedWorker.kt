/*
 * Runs as a WorkManager background job that reports a failed ad request. doWork reads a JSON
 * string from the input data, turns it into OnAdRequestFailedParams with Gson and passes it to a
 * new AdEventServerController on the IO dispatcher. Any exception ends the job as failed, after
 * tags from a second input string are collected and handed with the error to
 * h_2.reportExceptionWithTags.
 */
package io.persona3.android.pms.ads.workers

import com.google.gson.Gson

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.persona3.android.pms.ads.components.adeventscomponent.AdEventServerController
import io.persona3.android.pms.ads.models.adevents.OnAdRequestFailedParams
import io.sentry.hints.h_2
import io.sentry.Sentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.ByteUtils

class AdRequestFailedWorker(context: Context,
                            workerParams: WorkerParameters)
    : CoroutineWorker(context, workerParams) {

    /**
     * The last expression of each branch, success or failure, becomes the job's Result.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val onAdRequestFailedParamsJson = inputData.getString("onAdRequestFailedParamsJson")
            val gson = Gson()
            val onAdRequestFailedParams = gson.fromJson(onAdRequestFailedParamsJson, OnAdRequestFailedParams::class.java)

            Sentry.addBreadcrumb("Calling trackOnAdRequestFailed")
            AdEventServerController(applicationContext).trackOnAdRequestFailed(applicationContext, onAdRequestFailedParams)
            Result.success()
        } catch (e: Exception) {
            val customizedTagsJson = inputData.getString("customizedTagsJson")
            val customizedTagsObject = com.fasterxml.jackson.databind.node.b_2.f(HashMap::class.java, customizedTagsJson)
            val customizedTagsHashMap = hashMapOf<String, String>()
            // Each key and value is stored by its toString() form, so the map passed on holds only
            // strings.
            for ((k, v) in customizedTagsObject) {
                customizedTagsHashMap[k.toString()] = v.toString()
            }
            h_2.reportExceptionWithTags(ByteUtils.currentTransaction, e, "POST /events/ad/request/fail", customizedTagsHashMap)
            // Returning failure rather than retry means WorkManager will not run this job again
            // after an exception.
            Result.failure()
        }
    }


}
