/*
 * Ties fused location updates to an activity's lifecycle. When the listener is built with an
 * activity, it creates a client, a balanced-power request and a LocationUpdateCallback. As a
 * LifecycleObserver, it removes updates on pause and requests location again on resume if
 * updatesPending was set, for example by CheckSettingsResultCallback. Neither callback fires until
 * the instance is added as an observer to a lifecycle. The companion shows a location-consent
 * dialog and checks whether both location permissions are granted.
 */
package org.jalnefen.inputmethod.payboard.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.money91.R
import com.elrevik.common.utils.ScrollStateAware

import resources.ResourceUtils
import app.background.StringResolver

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.one_app.LocationPermissionDialogListener
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment
import org.jalnefen.inputmethod.payboard.ui.one_app.WebViewCallbacks

class MyLocationListener(
    @JvmField val activity: AppCompatActivity?,
    @JvmField val callback: LocationReceiver?
) : LifecycleObserver {

    @JvmField var locationClient: FusedLocationProviderClient? = null
    /**
     * These two are assigned only in init when an activity is given, so reading them without an
     * activity throws UninitializedPropertyAccessException.
     */
    lateinit var locationRequest: LocationRequest
    lateinit var locationCallback: LocationUpdateCallback
    @JvmField var updatesPending = false

    init {
        activity?.let {
            locationClient = LocationServices.getFusedLocationProviderClient(it)
            locationRequest = LocationRequest.create().apply {
                // Updates are requested every 10,000 ms (5000 × 2), but are accepted as often as
                // every 5,000 ms.
                interval = 5000 * 2L
                fastestInterval = 5000L
                priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            }

            locationCallback = LocationUpdateCallback(this)

        }
        updatesPending = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // The request is repeated without a loader only when an earlier settings check marked
        // updates pending.
        if (updatesPending) {
            requestLocation(false)
        }
    }

    /**
     * Returns without doing anything when there is no activity or when either fine or coarse
     * permission is missing, because it never asks for permission itself. Otherwise
     * RequestLocationTask runs 400 ms later on the calling thread's Looper, so the caller needs a
     * Looper thread such as the main thread.
     */
    fun requestLocation(withLoader: Boolean = true, api: String? = null, dialog: ActionCallback2? = null, fragment: Fragment? = null) {
        val act = activity
        if (act == null) Unit
        else if (ContextCompat.checkSelfPermission(
                act,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                act,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Unit
        } else {
            Handler().postDelayed(
                RequestLocationTask(fragment, api, dialog, this, withLoader),
                400L
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        // Updates stop on every pause, and onResume restarts them only when updatesPending is
        // true.
        locationClient?.removeLocationUpdates(locationCallback)
    }

    companion object{
        @JvmStatic
        fun showConsentDialog(activity: FragmentActivity?,fragment: OneAppWebViewFragment?, msg: String?, callbacks: WebViewCallbacks?){
            activity?.let {
                // A passed msg wins. Otherwise, when the application context is ScrollStateAware,
                // the text is resolved through StringResolver with the app's languageStrings,
                // falling back to the plain resource string. In any other case it is empty.
                // Literal backslash-n sequences then become real line breaks.
                val message = msg ?: run {
                    val ctx = activity.applicationContext
                    (ctx as? ScrollStateAware)?.let {
                        StringResolver.resolve(ctx, R.string.ask_location_permission_consent_msg, (ctx as PayBoardIndicApplication).languageStrings) as String?
                            ?: activity.resources.getString(R.string.ask_location_permission_consent_msg)
                    } ?: ""
                }.replace("\\n", "\n")

                val positiveText = ResourceUtils.getString(R.string.consent_continue ,activity)
                val negativeText = ResourceUtils.getString(R.string.consent_not_now ,activity)
                val dialog = AlertDialog.Builder(activity)
                dialog.setTitle("")
                dialog.setMessage(message)
                // The positive button hands off to LocationPermissionDialogListener and the
                // negative button to DialogDismissListener. Cancelling with back or an outside tap
                // runs neither of them.
                dialog.setPositiveButton(positiveText, LocationPermissionDialogListener(1, activity, fragment))
                dialog.setNegativeButton(negativeText, DialogDismissListener(callbacks, 0))
                dialog.setCancelable(true)
                dialog.show()
            }
        }

        @JvmStatic
        fun hasLocationPermission(context: Context?): Boolean {
            // A null context gives false, and the result is true only when both fine and coarse
            // location are granted.
            return context != null && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
    }
}
