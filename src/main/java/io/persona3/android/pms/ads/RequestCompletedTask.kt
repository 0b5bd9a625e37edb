/*
 * Handles a successful creative fetch. It reads the creative id, queues an
 * AdRequestCompletedWorker event unless the environment is STAGING, and then starts rendering.
 * Rendering runs as HandleResponseTask in a new main-thread coroutine, so run returns before the
 * render finishes. The request-completed event is queued before any load event.
 */
package io.persona3.android.pms.ads

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import io.persona3.android.pms.ads.models.Environment
import io.persona3.android.pms.ads.models.adevents.OnAdRequestCompletedParams
import io.persona3.android.pms.ads.workers.AdRequestCompletedWorker
import io.sentry.ITransaction
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import config.AppConfig
import org.json.JSONObject

class RequestCompletedTask(
    private val adView: BaseAdView,
    private val response: JSONObject,
    private val transaction: ITransaction
) {

    suspend fun run() {
        Sentry.addBreadcrumb("Beginning handleResponse")
        val currentEnvironment = AppConfig.environment
        val dataObject = response.getJSONObject("data")
        // getString throws JSONException if data has no id; LoadAdTask has already read the same
        // key before calling this task.
        val creativeId = dataObject.getString("id")
        // The same environment value is passed to HandleResponseTask, so both tasks skip their
        // events together in STAGING.
        if (currentEnvironment != Environment.STAGING) {
            val onAdRequestCompletedParams = OnAdRequestCompletedParams(
                adView.adUnitId,
                adView.walletAddress,
                adView.userEmail,
                creativeId,
                adView.requestId
            )
            val onAdRequestCompletedParamsJson = Gson().toJson(onAdRequestCompletedParams)
            val customizedTagsJson: String = Gson().toJson(adView.customTags)
            val workData = Data.Builder()
                .putString("onAdRequestCompletedParamsJson", onAdRequestCompletedParamsJson)
                .putString("customizedTagsJson", customizedTagsJson)
                .build()
            val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(AdRequestCompletedWorker::class.java)
                .setInputData(workData)
                .build()
            WorkManager.getInstance(adView.context).enqueue(workRequest)
        }
        // Rendering runs in its own coroutine on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            // The new scope has no lifecycle and its Job is not kept, so nothing here can cancel
            // or wait on the render.
            HandleResponseTask(transaction, adView, response, currentEnvironment, creativeId).run()
        }
    }
}
