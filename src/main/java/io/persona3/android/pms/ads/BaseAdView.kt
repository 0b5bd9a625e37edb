/*
 * Loads one banner ad into a RelativeLayout and reports each step to Sentry and to background
 * workers. loadAd checks config and the ad unit id, makes a fresh requestId, copies it with the
 * other tags into both the Sentry transaction and customTags, enqueues a request event outside
 * staging, then runs LoadAdTask on an IO coroutine. renderBannerAd reads size and URLs from the
 * JSON and picks the real creative or a size-based fallback image. loadImage suspends until
 * Glide's listener resumes it. requestId and customTags are set by loadAd and read later by
 * rendering, error reports and reportAdImpression, so setters and adUnitId must come before
 * loadAd.
 */
package io.persona3.android.pms.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.net.toUri
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.money91.R
import config.AppConfig
import io.persona3.android.pms.ads.models.Environment
import io.persona3.android.pms.ads.models.adevents.OnAdImpressionParams
import io.persona3.android.pms.ads.models.adevents.OnAdRequestedParams
import io.persona3.android.pms.ads.workers.AdImpressionWorker
import io.sentry.ISpan
import io.sentry.ITransaction
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.SpanStatus
import io.sentry.hints.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import request.AdRequest
import java.util.UUID
import kotlin.jvm.internal.Ref
import utils.ByteUtils
import kotlin.coroutines.suspendCoroutine

/**
 * Subclasses are expected to supply a layout holding ImageViews with ids creative_image and
 * watermark_logo, because renderBannerAd and renderFallbackImage look them up by id.
 */
abstract class BaseAdView(context: Context) : RelativeLayout(context) {
    /**
     * Left empty, loadAd logs an error and stops before any request id or tags are made.
     */
    var adUnitId: String = ""
    /**
     * walletAddress and userEmail stay null until their setters run; loadAd turns a null into the
     * text "null" in both tag sets.
     */
    internal var walletAddress: String? = null
    internal var userEmail: String? = null


    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * A new value replaces this on each loadAd that passes its checks, and before that it is
     * empty; the click URL and impression events read whatever value is current.
     */
    var requestId: String = ""
    /**
     * Each loadAd overwrites the same seven keys, so only the latest request's values remain; the
     * map is sent as JSON to workers and with every error report.
     */
    @JvmField
    val customTags = HashMap<String, String>()

    fun setUserEmail(userEmail: String) {
        this.userEmail = userEmail
    }

    fun setWalletAddress(walletAddress: String) {
        this.walletAddress = walletAddress
    }

    fun loadAd(adRequest: AdRequest) {
        Sentry.addBreadcrumb("loadAd Called")

        // The transaction starts before validation, so ByteUtils.currentTransaction points to it
        // even when loadAd returns early.
        val transactionOptions = Sentry.startTransaction("LoadBannerAd", "banner_ad.load")
        // Shared so that other components can attach to the current load transaction
        ByteUtils.currentTransaction = transactionOptions

        val apiKey = AppConfig.apiKey
        val _currentEnvironment = AppConfig.environment

        if (apiKey == null) {
            Sentry.captureMessage("apiKey is null", SentryLevel.ERROR)

        }
        if (_currentEnvironment == null) {
            Sentry.captureMessage("currentEnvironment is null", SentryLevel.ERROR)

        }
        // Both nulls are logged by the two checks above before this single return, so a missing
        // key and a missing environment each get their own message.
        if (apiKey == null || _currentEnvironment == null) {
            return // If any of the properties are null, return from the function
        }
        if (adUnitId.isEmpty()) {
            Sentry.captureMessage("No Ad Unit Id Found", SentryLevel.ERROR)
            return
        }
        Sentry.addBreadcrumb("null check completed")

        // A new UUID is made for each call, so two loads of the same view yield two ids, and the
        // second overwrites the first in requestId and customTags.
        this.requestId = UUID.randomUUID().toString()
        Sentry.addBreadcrumb("Request ID Generated")

        transactionOptions.setTag("p3-request-id", this.requestId)
        transactionOptions.setTag("p3-api-key", apiKey)
        transactionOptions.setTag("p3-current-environment", _currentEnvironment.toString())
        transactionOptions.setTag("p3-ad-unit-id", adUnitId)
        transactionOptions.setTag("p3-user-email", this.userEmail.toString())
        transactionOptions.setTag("p3-wallet-address", this.walletAddress.toString())
        transactionOptions.setTag("p3-app-package-name", this.context.packageName)

        customTags["p3-request-id"] = requestId
        customTags["p3-api-key"] = apiKey
        customTags["p3-current-environment"] = _currentEnvironment.toString()
        customTags["p3-ad-unit-id"] = adUnitId
        customTags["p3-user-email"] = userEmail.toString()
        customTags["p3-wallet-address"] = walletAddress.toString()
        customTags["p3-app-package-name"] = this.context.packageName

        // In staging no request event is sent; the load itself still runs below.
        if (_currentEnvironment != Environment.STAGING) {
            val onAdRequestedParamsEvent = OnAdRequestedParams(
                adUnitId,
                this.walletAddress,
                this.userEmail,
                this.requestId
            )
            // WorkManager Data holds only primitive values and strings, so the event and the tag
            // map are passed as JSON strings under the keys the worker reads.
            val onAdRequestedParamsJson = Gson().toJson(onAdRequestedParamsEvent)
            val customizedTagsJson = Gson().toJson(customTags)

            val data: Data = Data.Builder().putString("onAdRequestedParamsJson", onAdRequestedParamsJson)
                .putString("customizedTagsJson", customizedTagsJson).build()

            val onAdRequestedWorker: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<io.persona3.android.pms.ads.workers.AdRequestedWorker>()
                    .setInputData(data)
                    .build()
            // Enqueue returns at once; the event is sent later by the worker, not by this call.
            WorkManager.getInstance(context).enqueue(onAdRequestedWorker)
        }

        var jsonObject: JSONObject? = null
        // A new scope on the IO dispatcher is created for each call, so loadAd returns before
        // LoadAdTask runs.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // LoadAdTask gets this view, the transaction, an empty span holder and the
                // environment checked above.
                LoadAdTask(this@BaseAdView, transactionOptions, Ref.ObjectRef<ISpan?>(), _currentEnvironment).run()
                val response = jsonObject
                if (response != null) {
                    val renderBannerAdSpan =
                        transactionOptions.startChild("container_render_start", "Container Render Start")
                    // renderBannerAd touches views, so it is run on the main thread, and this
                    // coroutine waits for its Boolean result.
                    val rendered = withContext(Dispatchers.Main) {
                        renderBannerAd(response, renderBannerAdSpan, transactionOptions)
                    }
                    if (rendered) {
                        renderBannerAdSpan.finish(SpanStatus.OK)
                    } else {
                        renderBannerAdSpan.finish(SpanStatus.INTERNAL_ERROR)
                    }
                }
            } catch (e: Exception) {
                // Any exception from the task or rendering ends up here and is logged both as a
                // message and through h_2.reportExceptionWithTags with customTags.
                Sentry.captureMessage("loadAd method $e", SentryLevel.ERROR)
                h_2.reportExceptionWithTags(
                    transactionOptions,
                    e,
                    "loadAd method",
                    customTags
                )
            }
        }
    }

    /**
     * Expects JSON shaped as data.dimensions.width/height, data.mediaUrl and data.ctaUrl; a
     * missing key throws a JSONException, which the catch turns into false. Returns true only when
     * the real creative loads; a fallback in staging returns its own load result.
     */
    suspend fun renderBannerAd(
        jsonObject: JSONObject,
        renderBannerAdSpan: ISpan,
        transaction: ITransaction
    ): Boolean {
        try {
            Sentry.addBreadcrumb("Beginning renderBannerAd")
            val creativeImageView = findViewById<ImageView>(R.id.creative_image)
            val dimensions = jsonObject.getJSONObject("data").getJSONObject("dimensions")
            val adWidth = dimensions.getInt("width")
            val adHeight = dimensions.getInt("height")

            // This reads AppConfig.environment again rather than the value loadAd checked.
            if (AppConfig.environment == Environment.STAGING) {
                val renderFallbackImageSpan = renderBannerAdSpan.startChild("render_fallback_image", "Render Fallback Image")
                val fallbackImageUrl = "https://www.adnetwork.example"
                // The fixed link is passed as the fallback's click target, not as its image URL.
                val fallbackImageRendered = renderFallbackImage(adWidth, adHeight, fallbackImageUrl, transaction)
                if (fallbackImageRendered) {
                    renderFallbackImageSpan.finish(SpanStatus.OK)
                } else {
                    renderFallbackImageSpan.finish(SpanStatus.INTERNAL_ERROR)
                }
                return fallbackImageRendered
            }

            val mediaUrl = jsonObject.getJSONObject("data").getString("mediaUrl")
            val renderActualImageSpan = renderBannerAdSpan.startChild("render_actual_image", "Render Actual Image")
            val renderImageSuccess = loadImage(mediaUrl, creativeImageView, transaction)
            if (!renderImageSuccess) {
                renderActualImageSpan.finish(SpanStatus.INTERNAL_ERROR)
                val renderFallbackImageSpan = renderBannerAdSpan.startChild("render_fallback_image", "Render Fallback Image")
                val fallbackImageUrl = "https://www.adnetwork.example"

                // Render fallback image
                val fallbackImageRendered = renderFallbackImage(adWidth, adHeight, fallbackImageUrl, transaction)
                if (!fallbackImageRendered) {
                    renderFallbackImageSpan.finish(SpanStatus.INTERNAL_ERROR)
                } else {
                    renderFallbackImageSpan.finish(SpanStatus.OK)
                }
                // False is returned even if the fallback image loaded, so the caller's render span
                // is marked INTERNAL_ERROR whenever the real creative failed.
                return false
            }

            // Render watermark
            val watermarkLogoImageView = findViewById<ImageView>(R.id.watermark_logo)
            // The watermark's load result is ignored; it is made visible whether or not its image
            // arrived.
            loadImage(
                "https://cdn.adnetwork.example/assets/logos/logo-white-small.png",
                watermarkLogoImageView, transaction
            )
            // Show watermark
            watermarkLogoImageView.visibility = View.VISIBLE

            watermarkLogoImageView.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.adnetwork.example"))
                // The view's context may not be an Activity, and starting an activity from such a
                // context needs FLAG_ACTIVITY_NEW_TASK.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }

            renderActualImageSpan.finish(SpanStatus.OK)

            // Click-through URL tagged with the request id
            val ctaUrl = jsonObject.getJSONObject("data").getString("ctaUrl")
            // appendQueryParameter encodes the id and keeps existing parameters, e.g. a ctaUrl
            // with query a=1 becomes one with a=1&prsna_id=<requestId>.
            val ctaUrlBuilder = Uri.parse(ctaUrl).buildUpon()
            ctaUrlBuilder.appendQueryParameter("prsna_id", requestId)
            val adCtaUrlString = ctaUrlBuilder.build().toString()

            // A click reports itself (AdClickWorker), then opens the link tagged with the request
            // id of this render.
            creativeImageView.setOnClickListener(DispatchingClickListener(jsonObject, this, 0, adCtaUrlString))
            return true
        } catch (e: Exception) {
            h_2.reportExceptionWithTags(transaction, e, "renderBannerAd method", customTags)
            return false
        }
    }

    /**
     * Turns Glide's callback into a suspending call: the result is whatever AdLoadListener resumes
     * cont with, and if it never resumes, the caller stays suspended.
     */
    suspend fun loadImage(src: String, img: ImageView, transaction: ITransaction): Boolean {
        return suspendCoroutine { cont ->
            Sentry.addBreadcrumb("Beginning loadImage")
            Glide.with(context)
                .load(src)
                .listener(
                    AdLoadListener(
                        cont,
                        transaction,
                        this@BaseAdView,
                        src
                    )
                )
                .into(img)
        }
    }

    /**
     * Builds the image name from the size, e.g. width 320 and height 50 give 320x50.png in the
     * fallback bucket; returns the load result, and exceptions give false.
     */
    suspend fun renderFallbackImage(adWidth: Int, adHeight: Int, ctaUrl: String, transaction: ITransaction): Boolean {
        try {
            Sentry.addBreadcrumb("Beginning renderFallbackImage")
            val imageUrl = findViewById<ImageView>(R.id.creative_image)

            val fallbackImageUrl = "https://storage.googleapis.com/fallback-ad-inventory/${adWidth}x$adHeight.png"


            val fallbackImageRenderSuccess = loadImage(
                fallbackImageUrl,
                imageUrl,
                transaction
            )


            // The click handler is set even when the fallback failed to load, and it uses the
            // view's own context without a new-task flag.
            imageUrl.setOnClickListener { view ->
                val url: String = ctaUrl
                val i = Intent(Intent.ACTION_VIEW)
                i.data = url.toUri()
                view.context.startActivity(i)
            }

            return fallbackImageRenderSuccess
        } catch (e: Exception) {
            h_2.reportExceptionWithTags(transaction, e, "renderFallbackImage method", customTags)
            return false
        }


    }

    /**
     * Sends the current requestId and customTags, so it reflects the latest loadAd; unlike the
     * request event it has no staging check.
     */
    fun reportAdImpression(src: String, fileSize: Float, mimeType: String) {

        val onAdImpressionParamsEvent = OnAdImpressionParams(
            this.adUnitId,
            this.walletAddress,
            userEmail,
            src,
            fileSize,
            mimeType,
            this.requestId
        )
        val onAdImpressionParamsJson = Gson().toJson(onAdImpressionParamsEvent)
        val customizedTagsJson = Gson().toJson(customTags)


        val data: Data = Data.Builder().putString("onAdImpressionParamsJson", onAdImpressionParamsJson)
            .putString("customizedTagsJson", customizedTagsJson).build()

        val onAdImpressionWorker: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<AdImpressionWorker>().setInputData(data).build()

        // Like the request event, delivery happens later in AdImpressionWorker, which reads the
        // two JSON strings from its input.
        WorkManager.getInstance(context).enqueue(onAdImpressionWorker)


    }
}
