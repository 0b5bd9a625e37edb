/*
 * Handles the result of a location settings check by asking the user to change settings when the
 * platform reports that a resolution is possible.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public final class LocationSettingsCallback implements ResultCallback {
    public final Activity activity;

    public LocationSettingsCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Result result) {
        // The cast is unchecked, so this callback must only be attached to a location settings
        // request.
        Status status = ((LocationSettingsResult) result).getStatus();
        // Any other status is ignored.
        if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                // Request code 1 is what the activity receives in onActivityResult; a failed
                // intent send is swallowed, so the user simply sees no dialog.
                status.startResolutionForResult(activity, 1);
            } catch (IntentSender.SendIntentException unused) {
            }
        }
    }
}
