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
     * Returns whatever client.k yields for the built URL. The caller must supply all four values,
     * since each is always sent as a query parameter.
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
            .appendQueryParameter("walletAddress", walletAddress)
            .appendQueryParameter("userEmail", userEmail).build().toString()

        return client.k(url)
    }
}
