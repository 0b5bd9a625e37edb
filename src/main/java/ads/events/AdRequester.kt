package ads.events

import android.content.Context
import clientid.ClientId
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import com.selderix.adsview.banner.error.M91AdsErrorCode
import com.selderix.privacy.DeviceInfoCollector
import java.lang.ref.WeakReference
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import session.AppSession

class AdRequester(
        adUnitId: String,
        context: Context,
        @JvmField val listener: AdResponseListener) {

    val context: WeakReference<Context> = WeakReference(context)
    @JvmField @Volatile var loading = false

    /**
     * Sends one ad request. Without a live context and network connectivity, no request goes out
     * and the listener gets INTERNAL_ERROR at once.
     */
    fun requestAd(adUnitId: String) {
        // Weak reference: may be null once the context is collected, and that null is passed
        // straight to the network check.
        val appContext = context.get()
        var userId: String? = null
        var dob: String? = null
        var gender: String? = null
        var country: String? = null
        // the user id is left out for this ad unit
        if (adUnitId != "YOUR_AD_UNIT_ID") {
            val userData = AppSession.adUnitIds?.userData
            userId = userData?.userId
            dob = userData?.dateOfBirth
            gender = userData?.gender
            country = userData?.country
        } else {
            val userData = AppSession.adUnitIds?.userData
            dob = userData?.dateOfBirth
            gender = userData?.gender
            country = userData?.country
        }
        if (AppUtils.isNetworkAvailable(appContext)) {
            // Set before enqueueing; the loading flag is volatile because the callback may read or
            // clear it on another thread.
            loading = true
            val trackingApi = ApiClient.getClientForChat(appContext)
                    .create(TrackingApi::class.java)
            trackingApi.processAds(
                    adUnitId,
                    ClientId.of(appContext),
                    DeviceInfoCollector.getInstance(appContext).androidCodename,
                    DeviceInfoCollector.getInstance(appContext).model,
                    userId, dob, gender, country)
                    .enqueue(DispatchingCallback(0, this, appContext))
        } else {
            loading = false
            listener.onError(M91AdsErrorCode.INTERNAL_ERROR)
        }
    }
}
