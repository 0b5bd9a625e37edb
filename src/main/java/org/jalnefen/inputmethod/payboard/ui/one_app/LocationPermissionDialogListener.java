/*
 * Handles the other dialog button for the same location flows, with kind choosing the case. In
 * kind 0 the activity field holds a geolocation callback and the fragment field holds the page
 * origin, and the click refuses that origin. Any other kind asks for the runtime location
 * permissions.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

public final class LocationPermissionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object activity;
    public final Object fragment;

    public LocationPermissionDialogListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.activity = obj;
        this.fragment = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ((GeolocationPermissions.Callback) this.activity).invoke((String) this.fragment, false, true);
                return;
            default: {
                Activity activity = (Activity) this.activity;
                Fragment fragment = (Fragment) this.fragment;
                dialogInterface.dismiss();
                // With no activity nothing is requested. When a fragment is present it receives
                // the result of request code 142; otherwise the activity does.
                if (activity != null) {
                    if (fragment == null) {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{"android.permission.ACCESS_FINE_LOCATION",
                                        "android.permission.ACCESS_COARSE_LOCATION"}, 142);
                    } else {
                        fragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION"}, 142);
                    }
                }
                return;
            }
        }
    }
}
