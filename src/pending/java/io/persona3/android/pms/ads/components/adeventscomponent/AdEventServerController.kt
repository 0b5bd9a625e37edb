package io.persona3.android.pms.ads.components.adeventscomponent

import android.content.Context
import io.persona3.android.pms.ads.models.adevents.OnAdChargeableImpressionParams
import io.persona3.android.pms.ads.models.adevents.OnAdChargeableImpressionProperties
import io.persona3.android.pms.ads.models.adevents.OnAdClickParams
import io.persona3.android.pms.ads.models.adevents.OnAdClickProperties
import io.persona3.android.pms.ads.models.adevents.OnAdImpressionParams
import io.persona3.android.pms.ads.models.adevents.OnAdImpressionProperties
import io.persona3.android.pms.ads.models.adevents.OnAdLoadCompletedParams
import io.persona3.android.pms.ads.models.adevents.OnAdLoadCompletedProperties
import io.persona3.android.pms.ads.models.adevents.OnAdLoadFailedParams
import io.persona3.android.pms.ads.models.adevents.OnAdLoadFailedProperties
import io.persona3.android.pms.ads.models.adevents.OnAdRequestCompletedParams
import io.persona3.android.pms.ads.models.adevents.OnAdRequestCompletedProperties
import io.persona3.android.pms.ads.models.adevents.OnAdRequestFailedParams
import io.persona3.android.pms.ads.models.adevents.OnAdRequestFailedProperties
import io.persona3.android.pms.ads.models.adevents.OnAdRequestedParams
import io.persona3.android.pms.ads.models.adevents.OnAdRequestedProperties
import io.sentry.CheckedChangeListener
import io.sentry.hints.SentryHint
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils

/**
 * Every track method follows the same order: read device info, build the body, set x-request-id,
 * then send. The suspend functions hand the body over as a JSON object made by
 * SentryHint.toJSONObject, with headers kept apart from the body.
 */
class AdEventServerController(context: Context) {
    @JvmField
    val apiClient = AdEventService(context)

    suspend fun trackOnAdChargeableImpression(
        context: Context,
        params: OnAdChargeableImpressionParams
    ) {
        // Device info is fetched again for every event, not cached on the controller, so two
        // events with the same requestId may carry different device values if the device state
        // changes in between.
        val metadata = ViewUtils.clientDevice.getDeviceInfo(context, params.requestId)
        // Chargeable impression and plain impression build the same fields (visiblePercentage,
        // triggeredAt) and differ only in the send method. Swapping the two calls would bill a
        // plain view as chargeable.
        val body = OnAdChargeableImpressionProperties(
            placementId = params.placementId,
            walletAddress = params.walletAddress,
            userEmail = params.userEmail,
            devicePlatform = metadata,
            creativeId = params.creativeId,
            visiblePercentage = params.visiblePercentage,
            triggeredAt = params.triggeredAt,
        )
        // The x-request-id header carries params.requestId, the same id given to getDeviceInfo
        // above, so the server can match this event to the device lookup. A later put with the
        // same key would replace it, because the map holds one value per key.
        val headers = HashMap<String, String>().apply {
            put("x-request-id", params.requestId)
        }
        apiClient.sendAdChargeableImpressionEvent(SentryHint.toJSONObject(body), headers)
    }

    suspend fun trackOnAdClick(
        context: Context,
        params: OnAdClickParams
    ) {
        val metadata = ViewUtils.clientDevice.getDeviceInfo(context, params.requestId)
        val body = OnAdClickProperties(
            placementId = params.placementId,
            walletAddress = params.walletAddress,
            userEmail = params.userEmail,
            devicePlatform = metadata,
            creativeId = params.creativeId,
        )
        val headers = HashMap<String, String>().apply {
            put("x-request-id", params.requestId)
        }
        apiClient.sendAdClickEvent(SentryHint.toJSONObject(body), headers)
    }

    suspend fun trackOnAdImpression(
        context: Context,
        params: OnAdImpressionParams
    ) {
        val metadata = ViewUtils.clientDevice.getDeviceInfo(context, params.requestId)
        val body = OnAdImpressionProperties(
            placementId = params.placementId,
            walletAddress = params.walletAddress,
            userEmail = params.userEmail,
            devicePlatform = metadata,
            creativeId = params.creativeId,
            visiblePercentage = params.visiblePercentage,
            triggeredAt = params.triggeredAt,
        )
        val headers = HashMap<String, String>().apply {
            put("x-request-id", params.requestId)
        }
        apiClient.sendAdImpressionEvent(SentryHint.toJSONObject(body), headers)
    }

    suspend fun trackOnAdLoadCompleted(
        context: Context,
        params: OnAdLoadCompletedParams
    ) {
        val metadata = ViewUtils.clientDevice.getDeviceInfo(context, params.requestId)
        val body = OnAdLoadCompletedProperties(
            placementId = params.placementId,
            walletAddress = params.walletAddress,
            userEmail = params.userEmail,
            devicePlatform = metadata,
            creativeId = params.creativeId
        )
        val headers = HashMap<String, String>().apply {
            put("x-request-id", params.requestId)
        }
        apiClient.sendAdLoadCompletedEvent(SentryHint.toJSONObject(body), headers)
    }

    suspend fun trackOnAdLoadFailed(context: Context, params: OnAdLoadFailedParams) {
        val metadata = ViewUtils.clientDevice.getDeviceInfo(context, params.requestId)
        val body = OnAdLoadFailedProperties(
            placementId = params.placementId,
            walletAddress = params.walletAddress,
            userEmail = params.userEmail,
            devicePlatform = metadata,
            creativeId = params.creativeId,
            errorStatus = params.errorStatus,
            errorMessage = params.errorMessage
        )
        val headers = HashMap<String, String>().apply {
            put("x-request-id", params.requestId)
        }
        apiClient.sendAdLoadFailedEvent(SentryHint.toJSONObject(body), headers)
    }

    suspend fun trackOnAdRequestCompleted(
        context: Context,
        params: OnAdRequestCompletedParams
    ) {
        val metadata = ViewUtils.clientDevice.getDeviceInfo(context, params.requestId)
        val body = OnAdRequestCompletedProperties(
            placementId = params.placementId,
            walletAddress = params.walletAddress,
            userEmail = params.userEmail,
            devicePlatform = metadata,
            creativeId = params.creativeId
        )
        val headers = HashMap<String, String>().apply {
            put("x-request-id", params.requestId)
        }
        apiClient.sendAdRequestCompletedEvent(SentryHint.toJSONObject(body), headers)
    }

    suspend fun trackOnAdRequestFailed(
        context: Context,
        params: OnAdRequestFailedParams
    ) {
        val metadata = ViewUtils.clientDevice.getDeviceInfo(context, params.requestId)
        // Unlike load failure, request failure sends no creativeId, since no creative is known
        // when the request itself fails.
        val body = OnAdRequestFailedProperties(
            placementId = params.placementId,
            walletAddress = params.walletAddress,
            userEmail = params.userEmail,
            devicePlatform = metadata,
            errorStatus = params.errorStatus,
            errorMessage = params.errorMessage
        )
        val headers = HashMap<String, String>().apply {
            put("x-request-id", params.requestId)
        }
        apiClient.sendAdRequestFailedEvent(SentryHint.toJSONObject(body), headers)
    }

    suspend fun trackOnAdRequested(
        context: Context,
        params: OnAdRequestedParams,
        checkedChangeListener: CheckedChangeListener?,
    ) {
        // Device info is read before the headers are set because every header below comes from
        // this one result. Passing requestId ties the lookup to the same id that goes out in
        // x-request-id.
        val metadata = ViewUtils.clientDevice.getDeviceInfo(context, params.requestId)
        // Each device field is sent as a header through toString(), so a null field arrives as the
        // text "null", not as a missing header. These headers are set only when a listener is
        // passed; with a null listener the event is still sent with the device info in the body.
        checkedChangeListener?.addHeader("p3-device-ip-address", metadata.ipAddress.toString())
        checkedChangeListener?.addHeader("p3-device-user-agent", metadata.userAgent.toString())
        checkedChangeListener?.addHeader(
            "p3-device-orientation",
            metadata.deviceOrientation.toString()
        )
        checkedChangeListener?.addHeader("p3-device-os", metadata.os.toString())
        checkedChangeListener?.addHeader("p3-device-browser", metadata.browser.toString())
        checkedChangeListener?.addHeader("p3-device-type", metadata.deviceType.toString())
        checkedChangeListener?.addHeader(
            "p3-device-platform",
            metadata.devicePlatform.toString()
        )
        checkedChangeListener?.addHeader(
            "p3-device-advertising-id",
            metadata.deviceAdvertisingId.toString()
        )
        // The requested event body holds only placement, user and device fields; it has no
        // creativeId because no creative has been chosen at request time.
        val body = OnAdRequestedProperties(
            placementId = params.placementId,
            walletAddress = params.walletAddress,
            userEmail = params.userEmail,
            devicePlatform = metadata
        )
        val headers = HashMap<String, String>().apply {
            put("x-request-id", params.requestId)
        }
        apiClient.sendAdRequestedEvent(SentryHint.toJSONObject(body), headers)
    }
}
