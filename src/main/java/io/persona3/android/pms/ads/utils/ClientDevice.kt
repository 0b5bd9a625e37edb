/*
 * Gathers device and browser details for ad requests. getBrowserInfo sorts the default WebView
 * user agent into browser, OS and device-type labels using substring checks. getDeviceInfo
 * suspends until a callback-based source supplies a device id. It then combines that id with the
 * user agent, those labels, the screen orientation and an advertising id fetched on the IO
 * dispatcher into a DeviceMetadata.
 */
package io.persona3.android.pms.ads.utils

import android.content.Context
import android.content.res.Configuration
import android.webkit.WebSettings
import callback.ResumeCallback
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.persona3.android.pms.ads.models.BrowserInfo
import io.persona3.android.pms.ads.models.DeviceMetadata
import kotlin.coroutines.suspendCoroutine
import org.jalnefen.inputmethod.payboard.utils.merged.h_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClientDevice {
    companion object {

        fun getBrowserInfo(
            context: Context
        ): BrowserInfo {
            val applicationContext = context.applicationContext
            val userAgent = WebSettings.getDefaultUserAgent(applicationContext)
            var browserName = ""
            var osName = ""
            // The first match wins, so order matters: a Chrome user agent also contains "Safari",
            // which is why Chrome is tested first. An unmatched agent leaves browserName empty.
            when {
                userAgent.contains("Chrome") -> browserName = "Google Chrome"
                userAgent.contains("Firefox") -> browserName = "Mozilla Firefox"
                userAgent.contains("Safari") -> browserName = "Apple Safari"
                userAgent.contains("Opera") || userAgent.contains("OPR") -> browserName = "Opera"
                userAgent.contains("Edge") -> browserName = "Microsoft Edge"
                userAgent.contains("Trident") -> browserName = "Internet Explorer"
            }
            when {
                // Android user agents also contain "Linux", so Android is tested before Linux. An
                // unmatched agent leaves osName empty.
                userAgent.contains("Android") -> osName = "Android"
                userAgent.contains("Mac") -> osName = "Macintosh"
                userAgent.contains("Windows") -> osName = "Windows"
                userAgent.contains("Linux") -> osName = "Linux"
                userAgent.contains("iOS") || userAgent.contains("iPhone") || userAgent.contains("iPad") -> osName =
                    "iOS"
            }

            // For example, a phone agent containing "Mobile" matches "Mobi" and gives Mobile. An
            // Android agent without "Mobi" falls through to Tablet, because any "Android" match
            // counts as a tablet.
            val deviceType: String = if ("Mobi".toRegex(RegexOption.IGNORE_CASE)
                    .containsMatchIn(userAgent)
            ) {
                "Mobile"
            } else if ("Tablet".toRegex(RegexOption.IGNORE_CASE).containsMatchIn(
                    userAgent
                ) || "Android".toRegex(RegexOption.IGNORE_CASE).containsMatchIn(userAgent)
            ) {
               "Tablet"
            } else {
                "Desktop"
            }

            return BrowserInfo(browserName, osName, deviceType)
        }

        /**
         * Runs the blocking advertising-id lookup on the IO dispatcher. Exceptions from the lookup
         * are not caught here and reach the caller.
         */
        suspend fun getDeviceAdvertisingId(context: Context): String {
            return withContext(Dispatchers.IO) {
                val adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                adIdInfo.id
            }
        }

        /**
         * The metadata is built only after the listener resumes the continuation with a device id.
         * The advertising-id lookup at the end then suspends a second time.
         */
        suspend fun getDeviceInfo(context: Context, key: String): DeviceMetadata {
            // The device id is delivered through a callback-based API
            val deviceId = suspendCoroutine<String> { cont ->
                h_2.X(context)
                    .addListener(
                        ActionClickListener(
                            ResumeCallback(2, cont),
                            GiftKeyListener(key, cont)
                        )
                    )
            }
            val applicationContext = context.applicationContext
            val userAgent =WebSettings.getDefaultUserAgent(applicationContext)
            val browserInfo = this.getBrowserInfo(context)
            // Any orientation other than portrait or landscape, such as undefined, is reported as
            // "unknown".
            val orientation = when (applicationContext.resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    "portrait"
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    "landscape"
                }
                else -> "unknown"
            }

            // The platform is always "mobile", whatever deviceType getBrowserInfo computed.
            val platform = "mobile"
            val advertisingId = getDeviceAdvertisingId(context)

            return DeviceMetadata(deviceId, userAgent, orientation, browserInfo, platform,advertisingId)
        }
    }
}
