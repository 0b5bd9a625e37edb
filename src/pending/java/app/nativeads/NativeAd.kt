/*
 * Wraps an AdLoader that holds the ad unit id, the listener and the context, and starts native ad
 * requests through it. The constructor requires a non-null context, unit id and listener and wires
 * them into the loader. loadAd then checks the unit id, network connectivity and the loader's
 * native ad and context in that order, and reports a load failure if either of the first two
 * checks fails. The AdRequester is created once under the loader's lock and reused by later loads,
 * and a request is sent only while AdConfig has ads enabled.
 */
package app.nativeads

import android.content.Context
import android.text.TextUtils
import app.adconfig.AdConfig
import app.logger.LogDispatcher
import ads.events.AdRequester
import com.google.android.play.core.assetpacks.j0_2
import com.selderix.logging.M91AdsLog.AdLogEvent
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Intrinsics

class NativeAd(context: Context?, adUnitId: String?, listener: NativeAdsEventListener?) {
    val loader: AdLoader

    init {
        // Intrinsics.checkNotNull throws a NullPointerException carrying the given message, so a
        // null argument fails at construction rather than later in loadAd.
        Intrinsics.checkNotNull(context, "context may not be null.")
        Intrinsics.checkNotNull(adUnitId, "AdUnitId may not be null.")
        Intrinsics.checkNotNull(listener, "M91NativeAdsEventListener may not be null.")
        val nativeAd: NativeAd? = this
        WeakReference<Context?>(context)
        // The loader gets a reference back to this NativeAd, and loadAd refuses to request while
        // the loader's nativeAd is null.
        this.loader = AdLoader(context, nativeAd)
        this.loader.adUnitId = adUnitId
        this.loader.adListener = listener
    }

    /**
     * Starts loading the ad, provided an ad unit id is set, the network is reachable
     * and the loader still holds its native ad and context.
     */
    fun loadAd() {
        if (this.loader != null) {
            LogDispatcher.log(AdLogEvent.LOAD_ATTEMPTED)
            val loader = this.loader
            // A null or empty unit id reports a load failure without checking the network.
            if (TextUtils.isEmpty(loader.adUnitId)) {
                LogDispatcher.log(
                    AdLogEvent.CUSTOM,
                    "Can't load an Native ad because the ad unit ID is not set. Did you forget to call setAdUnitId()?"
                )
                loader.notifyLoadFailed()
            } else if (!j0_2.y(loader.context)) {
                LogDispatcher.log(AdLogEvent.CUSTOM, "Can't load an ad because there is no network connectivity.")
                loader.notifyLoadFailed()
            } else if (loader.nativeAd != null && loader.context != null) {
                // Locking on the loader makes the null check and the assignment a single step, so
                // concurrent loadAd calls create only one AdRequester.
                synchronized(loader) {
                    if (loader.adRequester == null) {
                        loader.adRequester = AdRequester(loader.adUnitId, loader.context, loader.requestListener)
                    }
                }
                // With ads disabled, the requester is still created but no request is sent and
                // nothing is reported from here.
                if (AdConfig.adsEnabled) {
                    loader.adRequester!!.requestAd(loader.adUnitId)
                }
            } else {
                LogDispatcher.log(AdLogEvent.CUSTOM, "Can't load an ad in this Native Ad is not set")
                // Clearing the requester means the next load that passes every check builds a
                // fresh one.
                loader.adRequester = null
            }
        }
    }
}
