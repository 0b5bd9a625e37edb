/*
 * Runnable that asks Play services whether the device's location settings satisfy the listener's
 * location request, then routes the outcome. Success goes to a CheckSettingsResultCallback built
 * on the listener, and failure goes to a LocationFailureListener that receives every field of this
 * task. Nothing happens when the listener has no activity.
 */
package org.jalnefen.inputmethod.payboard.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.bridge.LocationFailureListener;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

public final class RequestLocationTask implements Runnable {
    /**
     * Only forwarded to the failure listener; run itself does not read it.
     */
    public final boolean fetchAfterCheck;
    public final Fragment fragment;
    public final ActionCallback2 callbackHolder;
    public final MyLocationListener locationListener;
    public final String tag;

    public RequestLocationTask(Fragment fragment, String str, ActionCallback2 locationCallbackHolder, MyLocationListener myLocationListener, boolean z) {
        this.locationListener = myLocationListener;
        this.fetchAfterCheck = z;
        this.tag = str;
        this.fragment = fragment;
        this.callbackHolder = locationCallbackHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean z = this.fetchAfterCheck;
        Fragment fragment = this.fragment;
        ActionCallback2 locationCallbackHolder = this.callbackHolder;
        MyLocationListener myLocationListener = this.locationListener;
        String str = this.tag;
        AppCompatActivity appCompatActivity = myLocationListener.activity;
        // The settings client is created from this activity, so without it the check is skipped
        // and neither listener is registered.
        if (appCompatActivity != null) {
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            LocationRequest locationRequest = myLocationListener.locationRequest;
            LocationSettingsRequest.Builder addLocationRequest = builder.addLocationRequest(locationRequest);
            SettingsClient settingsClient = LocationServices.getSettingsClient(appCompatActivity);
            // The check runs asynchronously, so the two listeners added below receive its result
            // after run returns.
            Task<LocationSettingsResponse> checkLocationSettings = settingsClient.checkLocationSettings(addLocationRequest.build());
            CheckSettingsResultCallback myLocationListener$checkSettingsAndFetchLocation$1$1 = new CheckSettingsResultCallback(myLocationListener);
            checkLocationSettings.addOnSuccessListener(new SuccessListenerAdapter(myLocationListener$checkSettingsAndFetchLocation$1$1));
            // The fragment, tag and callback holder are used only on this failure path.
            checkLocationSettings.addOnFailureListener(new LocationFailureListener(fragment, str, locationCallbackHolder, myLocationListener, z));
        }
    }
}
