/*
 * Reports each ad lifecycle event (request, request outcome, load outcome, impression, chargeable
 * impression and click) to the server. Each track method looks up device metadata for the caller's
 * Context and params.requestId. It copies chosen params fields plus that metadata into an
 * event-specific properties object, then hands it to the matching AdEventService send method with
 * a one-entry header map. The only state is apiClient, built once from the constructor Context and
 * shared by every method. No call order between the methods is enforced, and trackOnAdRequested
 * alone also takes an optional ISpan that it tags with device fields.
 */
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
import io.sentry.ISpan
import io.sentry.hints.h_2
import io.persona3.android.pms.ads.utils.ClientDevice

/**
 * Every track method follows the same order: read device info, build the body, set x-request-id,
 * then send. The suspend functions hand the body over as a JSON object made by
 * h_2.toJsonObject, with headers kept apart from the body.
 */
class AdEventServerController(context: Context) {
    @JvmField
    val apiClient = AdEventService(context)

    /**
     * Builds the same body fields as trackOnAdImpression, including visiblePercentage and
     * triggeredAt copied unchanged from params, but sends them through a separate endpoint method.
     */
    suspend fun trackOnAdChargeableImpression(
        context: Context,
        params: OnAdChargeableImpressionParams
    ) {
        // The same requestId feeds both this device lookup and the x-request-id header below, so
        // the metadata and the header of one call refer to one id.
        val metadata = ClientDevice.getDeviceInfo(context, params.requestId)
        // Arguments are positional, so their order must match the properties constructor. Swapping
        // two fields of the same type, such as walletAddress and userEmail, would still compile
        // but send each value under the other's key.
        val body = OnAdChargeableImpressionProperties(
            params.placementId,
            params.walletAddress,
            params.userEmail,
            metadata,
            params.creativeId,
            params.visiblePercentage,
            params.triggeredAt,
        )
        // A new map is built per call and holds only this one header. Nothing here checks
        // requestId for emptiness or duplicates before it is sent.
        val headers = HashMap<String, String>().apply {
            put("x-request-id", params.requestId)
        }
        apiClient.sendAdChargeableImpressionEvent(h_2.toJsonObject(body), headers)
    }

    /**
     * The click body carries creativeId beyond the common fields, with no visibility or timing
     * values.
     */
    suspend fun trackOnAdClick(
        context: Context,
        params: OnAdClickParams
    ) {
        val metadata = ClientDevice.getDeviceInfo(context, params.requestId)
        val body = OnAdClickProperties(
            params.placementId,
            params.walletAddress,
            params.userEmail,
            metadata,
            params.creativeId,
        )
        val headers = HashMap<String, String>().apply {
            put("x-request-id", params.requestId)
        }
        apiClient.sendAdClickEvent(h_2.toJsonObject(body), headers)
    }

    suspend fun trackOnAdImpression(
        context: Context,
        params: OnAdImpressionParams
    ) {
        val metadata = ClientDevice.getDeviceInfo(context, params.requestId)
        val body = OnAdImpressionProperties(
            params.placementId,
            params.walletAddress,
            params.userEmail,
            metadata,
            params.creativeId,
            params.visiblePercentage,
            params.triggeredAt,
        )
        val headers = HashMap<String, String>().apply {
            put("x-request-id", params.requestId)
        }
        apiClient.sendAdImpressionEvent(h_2.toJsonObject(body), headers)
    }

    /**
     * The body has the same field list as trackOnAdRequestCompleted; only the properties type and
     * send method differ.
     */
    suspend fun trackOnAdLoadCompleted(
        context: Context,
        params: OnAdLoadCompletedParams
    ) {
        val metadata = ClientDevice.getDeviceInfo(context, params.requestId)
        val body = OnAdLoadCompletedProperties(
            params.placementId,
            params.walletAddress,
            params.userEmail,
            metadata,
            params.creativeId
        )
        val headers = HashMap<String, String>().apply {
            put("x-request-id", params.requestId)
        }
        apiClient.sendAdLoadCompletedEvent(h_2.toJsonObject(body), headers)
    }

    /**
     * Error details follow creativeId, so the failed-load body is the completed-load body plus
     * errorStatus and errorMessage.
     */
    suspend fun trackOnAdLoadFailed(context: Context, params: OnAdLoadFailedParams) {
        val metadata = ClientDevice.getDeviceInfo(context, params.requestId)
        val body = OnAdLoadFailedProperties(
            params.placementId,
            params.walletAddress,
            params.userEmail,
            metadata,
            params.creativeId,
            params.errorStatus,
            params.errorMessage
        )
        val headers = HashMap<String, String>().apply {
            put("x-request-id", params.requestId)
        }
        apiClient.sendAdLoadFailedEvent(h_2.toJsonObject(body), headers)
    }

    suspend fun trackOnAdRequestCompleted(
        context: Context,
        params: OnAdRequestCompletedParams
    ) {
        val metadata = ClientDevice.getDeviceInfo(context, params.requestId)
        val body = OnAdRequestCompletedProperties(
            params.placementId,
            params.walletAddress,
            params.userEmail,
            metadata,
            params.creativeId
        )
        val headers = HashMap<String, String>().apply {
            put("x-request-id", params.requestId)
        }
        apiClient.sendAdRequestCompletedEvent(h_2.toJsonObject(body), headers)
    }

    /**
     * Unlike the load-failed body, this one has no creativeId, so errorStatus and errorMessage
     * come straight after metadata.
     */
    suspend fun trackOnAdRequestFailed(
        context: Context,
        params: OnAdRequestFailedParams
    ) {
        val metadata = ClientDevice.getDeviceInfo(context, params.requestId)
        val body = OnAdRequestFailedProperties(
            params.placementId,
            params.walletAddress,
            params.userEmail,
            metadata,
            params.errorStatus,
            params.errorMessage
        )
        val headers = HashMap<String, String>().apply {
            put("x-request-id", params.requestId)
        }
        apiClient.sendAdRequestFailedEvent(h_2.toJsonObject(body), headers)
    }

    /**
     * When checkedChangeListener is null, every ?. call below is skipped, but the event is still
     * built and sent.
     */
    suspend fun trackOnAdRequested(
        context: Context,
        params: OnAdRequestedParams,
        checkedChangeListener: ISpan?,
    ) {
        val metadata = ClientDevice.getDeviceInfo(context, params.requestId)
        // Each value is turned into text with toString(). If a field is nullable and null, Kotlin
        // yields the text "null", so the tag is set to "null" rather than left out.
        checkedChangeListener?.setTag("p3-device-ip-address", metadata.ipAddress.toString())
        checkedChangeListener?.setTag("p3-device-user-agent", metadata.userAgent.toString())
        checkedChangeListener?.setTag(
            "p3-device-orientation",
            metadata.deviceOrientation.toString()
        )
        checkedChangeListener?.setTag("p3-device-os", metadata.os.toString())
        checkedChangeListener?.setTag("p3-device-browser", metadata.browser.toString())
        checkedChangeListener?.setTag("p3-device-type", metadata.deviceType.toString())
        checkedChangeListener?.setTag(
            "p3-device-platform",
            metadata.devicePlatform.toString()
        )
        checkedChangeListener?.setTag(
            "p3-device-advertising-id",
            metadata.deviceAdvertisingId.toString()
        )
        // Only the four common fields go into this body. The span tags above are not part of it,
        // so they appear on the span and not in the request.
        val body = OnAdRequestedProperties(
            params.placementId,
            params.walletAddress,
            params.userEmail,
            metadata
        )
        val headers = HashMap<String, String>().apply {
            put("x-request-id", params.requestId)
        }
        // Nothing in this class catches errors, so an exception thrown by getDeviceInfo or by a
        // send call propagates to whoever called the track method.
        apiClient.sendAdRequestedEvent(h_2.toJsonObject(body), headers)
    }
}
