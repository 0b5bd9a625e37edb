/*
 * Runs as a WorkManager background job that reports an ad request. doWork reads a JSON string from
 * the input data, turns it into OnAdRequestedParams with Gson and sends it through a new
 * AdEventServerController on the IO dispatcher. Any exception ends the job as failed, after tags
 * from a second input string are collected and handed with the error to
 * h_2.reportExceptionWithTags.
 */
package io.persona3.android.pms.ads.workers

import com.google.gson.Gson

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.persona3.android.pms.ads.components.adeventscomponent.AdEventServerController
import io.persona3.android.pms.ads.models.adevents.OnAdRequestedParams
import io.sentry.hints.h_2
import io.sentry.Sentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.ByteUtils

class AdRequestedWorker(context: Context,
                        workerParams: WorkerParameters)
    : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {

            // If the key is absent, getString returns null, and Gson turns null input into a null
            // params object.
            val onAdRequestedParamsJson = inputData.getString("onAdRequestedParamsJson")
            val gson = Gson()
            val onAdRequestedParams = gson.fromJson(onAdRequestedParamsJson, OnAdRequestedParams::class.java)

            Sentry.addBreadcrumb("Calling trackOnAdRequested")
            // Besides the context and params, this call also receives ByteUtils.currentTransaction.
            AdEventServerController(applicationContext).trackOnAdRequested(applicationContext,
                    onAdRequestedParams,
                    ByteUtils.currentTransaction)
            Result.success()
        } catch (e: Exception) {
            // The tags are only read on this failure path, so a job that succeeds never touches
            // customizedTagsJson.
            val customizedTagsJson = inputData.getString("customizedTagsJson")
            val customizedTagsObject = com.fasterxml.jackson.databind.node.b_2.f(HashMap::class.java, customizedTagsJson)
            val customizedTagsHashMap = hashMapOf<String, String>()
            for ((k, v) in customizedTagsObject) {
                customizedTagsHashMap[k.toString()] = v.toString()
            }
            h_2.reportExceptionWithTags(ByteUtils.currentTransaction, e, "POST /events/ad/request", customizedTagsHashMap)
            // Returning failure rather than retry means WorkManager will not run this job again
            // after an exception.
            Result.failure()
        }
    }

}
