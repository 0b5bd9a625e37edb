/*
 * Reports a failed ad request by queuing an AdRequestFailedWorker event, unless the configured
 * environment is STAGING. It takes the HTTP status and body from a Volley error when that error
 * carries a network response. Otherwise the event gets -1 and a default message.
 */
package io.persona3.android.pms.ads

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.android.volley.VolleyError
import com.google.gson.Gson
import io.persona3.android.pms.ads.models.Environment
import io.persona3.android.pms.ads.models.adevents.OnAdRequestFailedParams
import io.persona3.android.pms.ads.workers.AdRequestFailedWorker
import io.sentry.ITransaction
import config.AppConfig

class LoadAdFailureTask(
    private val adView: BaseAdView,
    private val error: Exception,
    private val transaction: ITransaction?
) {

    fun run() {
        val currentEnvironment = AppConfig.environment
        // The environment comes from AppConfig, not from a parameter; identity comparison works
        // because enum constants are single instances.
        if (currentEnvironment !== Environment.STAGING) {
            var responseCode = -1
            var errorMessage = "Error Message not received"
            // Any other exception type, or a VolleyError whose networkResponse is null, keeps -1
            // and the default message.
            if (error is VolleyError) {
                val response = (error as VolleyError).networkResponse
                if (response != null) {
                    responseCode = response.statusCode
                    // The raw body becomes the message, decoded as UTF-8 by Kotlin's
                    // String(ByteArray); a 404 response sends 404 and the server's body text.
                    errorMessage = String(
                        response.data
                    )
                }
            }
            val onAdRequestFailedParams: OnAdRequestFailedParams = OnAdRequestFailedParams(
                adView.adUnitId,
                adView.walletAddress,
                adView.userEmail,
                responseCode,
                errorMessage,
                adView.requestId
            )
            val onAdRequestFailedParamsJson: String = Gson().toJson(onAdRequestFailedParams)
            val customizedTagsJson: String = Gson().toJson(adView.customTags)
            val workData = Data.Builder()
                .putString("onAdRequestFailedParamsJson", onAdRequestFailedParamsJson)
                .putString("customizedTagsJson", customizedTagsJson)
                .build()
            val workRequest = OneTimeWorkRequest.Builder(AdRequestFailedWorker::class.java)
                .setInputData(workData)
                .build()
            WorkManager.getInstance(adView.context).enqueue(workRequest)
        }
    }
}
