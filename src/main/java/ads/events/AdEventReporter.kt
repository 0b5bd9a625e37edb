/*
 * Sends ad impression and click events to a tracking API built from ApiClient. Both report methods
 * follow the same path: take the context from a weak reference, check network availability, gather
 * user profile fields from AppSession along with the client id and the device codename and model,
 * then enqueue the call with a TrackingCallback. That callback is given this reporter, the event
 * id, and a code of 1 for impressions or 0 for clicks. When offline, no request is built: loading
 * is cleared and the listener gets onEventFailed at once with the matching AdsEventType.
 */
package ads.events

import android.content.Context
import clientid.ClientId
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import com.selderix.nativeads.AdsEventType
import com.selderix.privacy.DeviceInfoCollector
import java.lang.ref.WeakReference
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import session.AppSession

class AdEventReporter(context: Context, val listener: AdEventListener) {

    // Cache keyed by click id; the stored value is sent along with the click report.
    val clickIds = HashMap<String, String>()
    /**
     * Held weakly so the reporter does not keep the context alive; get() may return null, and that
     * null is passed on to the network check.
     */
    val context = WeakReference(context)
    /**
     * Volatile, so a write from one thread is seen by reads on other threads; it is set to true
     * whenever a request is enqueued.
     */
    @Volatile var loading = false

    fun reportImpression(impressionId: String, adUnitId: String) {
        val appContext = context.get()
        var userId: String? = null
        var dob: String? = null
        var gender: String? = null
        var country: String? = null
        if (AppUtils.isNetworkAvailable(appContext)) {
            loading = true
            // Each profile field stays null if AppSession.adUnitIds or its userData is null.
            val userData = AppSession.adUnitIds?.userData
            userId = userData?.userId
            dob = userData?.dateOfBirth
            gender = userData?.gender
            country = userData?.country
            val trackingApi = ApiClient.getClientForChat(appContext)
                    .create(TrackingApi::class.java)
            trackingApi.reportImpressionViewed(
                    impressionId,
                    ClientId.of(context.get()),
                    adUnitId,
                    DeviceInfoCollector.getInstance(appContext).androidCodename,
                    DeviceInfoCollector.getInstance(appContext).model,
                    userId, dob, gender, country)
                    .enqueue(TrackingCallback(this, impressionId, 1))
        } else {
            loading = false
            listener.onEventFailed(impressionId, AdsEventType.IMPRESSION)
        }
    }

    /** The name the chat connections' ad rows (ConnectionAdapter2) give [reportImpression]. */
    fun loadCampaign(impressionId: String, adUnitId: String) = reportImpression(impressionId, adUnitId)

    /** The other name of [reportImpression] that the M91 banner calls for the page it shows. */
    fun report(impressionId: String, adUnitId: String) = reportImpression(impressionId, adUnitId)

    fun reportClick(clickId: String, adUnitId: String) {
        val appContext = context.get()
        var userId: String? = null
        var dob: String? = null
        var gender: String? = null
        var country: String? = null
        if (AppUtils.isNetworkAvailable(appContext)) {
            loading = true
            val trackingApi = ApiClient.getClientForChat(appContext).create(TrackingApi::class.java)
            val userData = AppSession.adUnitIds?.userData
            userId = userData?.userId
            dob = userData?.dateOfBirth
            gender = userData?.gender
            country = userData?.country
            // The last argument is the value cached in clickIds under this click id, or null when
            // none is stored.
            trackingApi
                    .reportClick(
                            clickId,
                            ClientId.of(context.get()),
                            adUnitId,
                            DeviceInfoCollector.getInstance(appContext).androidCodename,
                            DeviceInfoCollector.getInstance(appContext).model,
                            userId, dob, gender, country,
                            clickIds[clickId])
                    .enqueue(TrackingCallback(this, clickId, 0))
        } else {
            loading = false
            listener.onEventFailed(clickId, AdsEventType.CLICKED)
        }
    }
}
