package io.persona3.android.pms.ads.components.banneradcomponent

import android.content.Context
import android.net.Uri
import com.google.gson.internal.c_2
import io.persona3.android.pms.ads.models.Environment
import config.AppConfig
import org.json.JSONObject

class BannerAdService(context: Context) {

    private val client = c_2(context)

    /**
     * Returns whatever client.k yields for the built URL. The wallet address and user email are
     * sent only when set; a null one is left out of the query.
     */
    suspend fun fetchBannerAd(placementId: String, ipAddress: String, walletAddress: String?, userEmail: String?): JSONObject {
        //determine the url
        val apiBaseURL = when (AppConfig.environment) {
            Environment.DEVELOPMENT -> "https://dev.ads-service.example"
            Environment.STAGING -> "https://staging.ads-service.example"
            Environment.PRODUCTION -> "https://www.ads-service.example"
            // With no environment set, the base is an empty string, so the request URL has no
            // scheme or host.
            null -> ""
        }

        //path with parameters
        val url = Uri.parse(apiBaseURL).buildUpon().appendPath("creatives")
            .appendQueryParameter("placementId", placementId)
            .appendQueryParameter("ipAddress", ipAddress)
            .apply { walletAddress?.let { appendQueryParameter("walletAddress", it) } }
            .apply { userEmail?.let { appendQueryParameter("userEmail", it) } }.build().toString()

        return client.k(url)
    }
}
