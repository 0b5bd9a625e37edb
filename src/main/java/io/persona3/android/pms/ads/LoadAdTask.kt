/*
 * Fetches one banner creative for the ad view and passes the outcome to the next task. It records
 * Sentry spans and breadcrumbs for each step and copies the creative's details into both the
 * transaction tags and the ad view's custom tags. It then runs RequestCompletedTask on the main
 * thread. Any exception, including a malformed response, goes to the catch block, which finishes
 * the spans with a status from the HTTP code, clears ByteUtils.currentTransaction and runs
 * LoadAdFailureTask on the main thread.
 */
package io.persona3.android.pms.ads

import com.android.volley.VolleyError
import io.persona3.android.pms.ads.components.banneradcomponent.BannerAdService
import io.persona3.android.pms.ads.models.Environment
import io.sentry.ISpan
import io.sentry.ITransaction
import io.sentry.SpanStatus
import io.sentry.hints.h_2
import io.sentry.Sentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import utils.ByteUtils
import org.json.JSONObject

class LoadAdTask(
    private val adView: BaseAdView,
    private val transaction: ITransaction,
    private val fetchCreativeSpan: Ref.ObjectRef<ISpan?>,
    private val currentEnvironment: Environment
) {

    suspend fun run() {
        try {
            val getIpAddressSpan = transaction.startChild("fetch_ip_address", "Fetch IP Address")
            Sentry.addBreadcrumb("Calling getIpAddress")
            getIpAddressSpan.finish(SpanStatus.fromHttpStatusCode(200))
            // Stored in the Ref holder shared with the caller, so the caller and the catch block
            // reach the span created here.
            fetchCreativeSpan.element = transaction.startChild("fetch_creative", "Fetch Creative")
            Sentry.addBreadcrumb("Fetching Creative")
            val customAdsManager = BannerAdService(adView.context)
            // The response must hold a data object with id, mediaUrl, ctaUrl and dimensions width
            // and height; a missing key makes the getters below throw JSONException, which is
            // handled as a failed request with code -1.
            val response: JSONObject = customAdsManager.fetchBannerAd(adView.adUnitId, "", adView.walletAddress, adView.userEmail)
            // The creative's details go both on the transaction and into the tags sent with the worker events
            transaction.setTag("p3-creative-id", response.getJSONObject("data").getString("id"))
            transaction.setTag("p3-creative-media-url", response.getJSONObject("data").getString("mediaUrl"))
            transaction.setTag("p3-creative-cta-url", response.getJSONObject("data").getString("ctaUrl"))
            // Width and height are read as ints and stored as strings; dimensions {width: 320,
            // height: 50} gives the tags 320 and 50.
            transaction.setTag("p3-creative-width", response.getJSONObject("data").getJSONObject("dimensions").getInt("width").toString())
            transaction.setTag("p3-creative-height", response.getJSONObject("data").getJSONObject("dimensions").getInt("height").toString())
            // Filled in before RequestCompletedTask runs, so the worker events queued by it and by
            // later tasks carry these creative tags.
            adView.customTags.put("p3-creative-id", response.getJSONObject("data").getString("id"))
            adView.customTags.put("p3-creative-media-url", response.getJSONObject("data").getString("mediaUrl"))
            adView.customTags.put("p3-creative-cta-url", response.getJSONObject("data").getString("ctaUrl"))
            adView.customTags.put("p3-creative-width", response.getJSONObject("data").getJSONObject("dimensions").getInt("width").toString())
            adView.customTags.put("p3-creative-height", response.getJSONObject("data").getJSONObject("dimensions").getInt("height").toString())
            Sentry.addBreadcrumb(response.toString())
            fetchCreativeSpan.element?.setTag("p3-request-id", adView.requestId)
            fetchCreativeSpan.element?.finish(SpanStatus.fromHttpStatusCode(200))
            // withContext waits only until RequestCompletedTask.run returns, which is before
            // rendering finishes, so render errors never reach the catch below.
            withContext(Dispatchers.Main) {
                RequestCompletedTask(adView, response, transaction).run()
            }
        } catch (error: Exception) {
            if (currentEnvironment !== Environment.PRODUCTION) {
                error.toString()
            }
            // Stays -1 unless a VolleyError carries a network response; a 503 response finishes
            // both the span and the transaction with the status mapped from 503.
            var responseCode: Int = -1
            if (error is VolleyError) {
                val response = (error as VolleyError).networkResponse
                if (response != null) {
                    responseCode = response.statusCode
                    String(response.data)
                }
            }
            h_2.reportExceptionWithTags(transaction, error, "GET /creatives", adView.customTags)
            // The ?. skips the finish when the holder has no span.
            fetchCreativeSpan.element?.finish(SpanStatus.fromHttpStatusCode(responseCode))
            transaction.finish(SpanStatus.fromHttpStatusCode(responseCode))
            // Cleared here because this path finishes the transaction; on success
            // HandleResponseTask clears it after rendering.
            ByteUtils.currentTransaction = null
            withContext(Dispatchers.Main) {
                LoadAdFailureTask(adView, error, transaction).run()
            }
        }
    }
}
