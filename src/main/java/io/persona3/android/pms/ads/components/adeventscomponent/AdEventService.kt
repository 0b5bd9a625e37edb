/*
 * Builds one URL per ad event and hands it, with the caller's JSON body and headers, to
 * `sender.n`. The host is chosen from `AppConfig.environment` once, when the object is built. Each
 * suspend method starts from that stored host and appends its own path segments. The only shared
 * state is the fixed `baseUrl` and `sender`, so calls need no particular order.
 */
package io.persona3.android.pms.ads.components.adeventscomponent

import android.content.Context
import android.net.Uri
import com.google.gson.internal.c_2
import config.AppConfig
import io.persona3.android.pms.ads.models.Environment
import org.json.JSONObject
import java.util.HashMap

public class AdEventService(context: Context) {
    // Event host for the configured environment; empty when no environment is set.
    private val baseUrl: String = when (AppConfig.environment) {
        Environment.DEVELOPMENT -> "https://dev.adevents.example"
        Environment.STAGING -> "https://staging.adevents.example"
        Environment.PRODUCTION -> "https://www.adevents.example"
        null -> ""
    }
    /**
     * Created once with the constructor's context and reused by every send method.
     */
    private val sender: c_2 = c_2(context)

    suspend fun sendAdRequestedEvent(data: JSONObject, headers: HashMap<*, *>) {
        // Each call parses `baseUrl` again, so one call's segments never carry over into another
        // call. If `baseUrl` is empty, the result has no scheme or host, only a path.
        val builder = Uri.parse(baseUrl).buildUpon()
        builder.appendPath("events").appendPath("ad").appendPath("request")

        val url = builder.build().toString()
        // The call waits for `sender.n` to finish before the method returns.
        sender.n(url, data, headers)
    }

    suspend fun sendAdRequestFailedEvent(data: JSONObject, headers: HashMap<*, *>) {
        val builder = Uri.parse(baseUrl).buildUpon()
        // The `fail` and `complete` variants extend the same request path with one more segment.
        builder.appendPath("events").appendPath("ad").appendPath("request").appendPath("fail")

        val url = builder.build().toString()
        sender.n(url, data, headers)
    }

    suspend fun sendAdRequestCompletedEvent(data: JSONObject, headers: HashMap<*, *>) {
        val builder = Uri.parse(baseUrl).buildUpon()
        builder.appendPath("events").appendPath("ad").appendPath("request").appendPath("complete")

        val url = builder.build().toString()
        sender.n(url, data, headers)
    }

    suspend fun sendAdLoadFailedEvent(data: JSONObject, headers: HashMap<*, *>) {
        val builder = Uri.parse(baseUrl).buildUpon()
        builder.appendPath("events").appendPath("ad").appendPath("load").appendPath("fail")

        val url = builder.build().toString()
        sender.n(url, data, headers)
    }

    suspend fun sendAdLoadCompletedEvent(data: JSONObject, headers: HashMap<*, *>) {
        val builder = Uri.parse(baseUrl).buildUpon()
        builder.appendPath("events").appendPath("ad").appendPath("load").appendPath("complete")

        val url = builder.build().toString()
        sender.n(url, data, headers)
    }

    suspend fun sendAdImpressionEvent(data: JSONObject, headers: HashMap<*, *>) {
        val builder = Uri.parse(baseUrl).buildUpon()
        builder.appendPath("events").appendPath("ad").appendPath("impression")

        val url = builder.build().toString()
        sender.n(url, data, headers)
    }

    suspend fun sendAdChargeableImpressionEvent(data: JSONObject, headers: HashMap<*, *>) {
        val builder = Uri.parse(baseUrl).buildUpon()
        // The hyphen is an unreserved character, so `appendPath` leaves `valid-impression`
        // unencoded.
        builder.appendPath("events").appendPath("ad").appendPath("valid-impression")

        val url = builder.build().toString()
        sender.n(url, data, headers)
    }

    suspend fun sendAdClickEvent(data: JSONObject, headers: HashMap<*, *>) {
        val builder = Uri.parse(baseUrl).buildUpon()
        builder.appendPath("events").appendPath("ad").appendPath("click")

        val url = builder.build().toString()
        sender.n(url, data, headers)
    }
}
