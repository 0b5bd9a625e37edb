/*
 * Location callback that takes the first fix of a result and stores it with
 * AppUtils.saveLastLocation. It hands the fix to the owning MyLocationListener's receiver, if one
 * is set, then clears the listener's pending flag and unregisters itself from the fused client.
 * The request therefore ends after the first result that holds a location.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.location.Location;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public final class LocationUpdateCallback extends LocationCallback {
    public final MyLocationListener listener;

    public LocationUpdateCallback(MyLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        // On a null or empty list it returns early, leaving updates registered and the pending
        // flag set until a later result carries a location.
        if (locationResult.getLocations() == null || locationResult.getLocations().isEmpty()) {
            return;
        }
        Location location = locationResult.getLocations().get(0);
        location.toString();
        AppUtils.saveLastLocation(location);
        // The receiver is optional; the location is saved whether or not one is set.
        LocationReceiver callback = listener.callback;
        if (callback != null) {
            Location location2 = locationResult.getLocations().get(0);
            Intrinsics.checkNotNullExpressionValue(location2, "locationResult.locations[0]");
            callback.onLocationReceived(location2);
        }
        // Cleared before unregistering, so the listener no longer reports a pending request once a
        // fix has arrived.
        listener.updatesPending = false;
        FusedLocationProviderClient locationClient = listener.locationClient;
        if (locationClient != null) {
            LocationUpdateCallback locationUpdateCallback = listener.locationCallback;
            // The listener's callback property must have been set by now; if it is unset, Kotlin's
            // uninitialized-property exception is thrown.
            if (locationUpdateCallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationCallback");
                throw null;
            }
            locationClient.removeLocationUpdates(locationUpdateCallback);
        }
    }
}
