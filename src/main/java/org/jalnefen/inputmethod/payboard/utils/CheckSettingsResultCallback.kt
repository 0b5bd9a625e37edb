/*
 * Handles the result of a location-settings check. When location is usable and the listener's
 * activity is at least resumed, it marks updates as pending and starts fused location updates on
 * the main looper, using the listener's client, request and callback. A null response or null
 * settings states does nothing.
 */
package org.jalnefen.inputmethod.payboard.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import com.google.android.gms.location.LocationSettingsResponse

class CheckSettingsResultCallback(private val listener: MyLocationListener) :
    (LocationSettingsResponse?) -> Unit {

    override fun invoke(locationSettingsResponse: LocationSettingsResponse?) {
        locationSettingsResponse?.locationSettingsStates?.let { state ->
            if (state.isLocationUsable && listener.activity!!.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // This is set before the permission check, so the listener's onResume calls
                // requestLocation again on the next resume even if no updates start here.
                listener.updatesPending = true
                listener.activity?.let { act ->
                    if (ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(act,Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // If the client is null, the call and its arguments are skipped.
                        listener.locationClient?.requestLocationUpdates(
                            listener.locationRequest, listener.locationCallback,
                            Looper.getMainLooper()
                        )
                    }
                }

            } else {
                listener.activity!!.lifecycle.currentState.name

            }
        }
    }
}
