/*
 * Positive-button handler for two location dialogs, with kind choosing the case. Kind 0 grants a
 * web page's geolocation request for the origin in payload, then asks for runtime location
 * permissions if they are missing. Any other kind launches the resolution carried by a
 * location-settings exception in payload, using request code 141.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.content.DialogInterface;
import android.content.IntentSender;
import android.webkit.GeolocationPermissions;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.common.api.ResolvableApiException;

import java.io.Serializable;

import org.jalnefen.inputmethod.payboard.utils.MyLocationListener;

public final class LocationDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Serializable payload;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                OneAppChromeClient chromeClient = (OneAppChromeClient) this.target;
                GeolocationPermissions.Callback callback = (GeolocationPermissions.Callback) this.extra;
                String origin = (String) this.payload;
                // The origin is granted, with retain set, whether or not the system permission
                // checked below is already held.
                callback.invoke(origin, true, true);
                Fragment fragment = chromeClient.fragment;
                // 0 is PackageManager.PERMISSION_GRANTED, so any other result requests both coarse
                // and fine location with request code 142, the same code
                // LocationPermissionDialogListener uses.
                if (ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.ACCESS_COARSE_LOCATION")
                        != 0) {
                    fragment.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"}, 142);
                }
                return;
            }
            default: {
                MyLocationListener listener = (MyLocationListener) this.target;
                Fragment fragment = (Fragment) this.extra;
                Exception exception = (Exception) this.payload;
                ComponentActivity activity = listener.activity;
                // The dialog is dismissed first, so it closes even when the activity is not
                // RESUMED and no resolution starts.
                dialog.dismiss();
                try {
                    if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        if (fragment != null) {
                            // The payload must be a ResolvableApiException, or the cast throws.
                            // When a fragment is given, the result comes back through its own
                            // startIntentSenderForResult; without one, the activity receives it.
                            fragment.startIntentSenderForResult(((ResolvableApiException) exception).getResolution().getIntentSender(), 141, null, 15, 0, 0, null);
                        } else {
                            ((ResolvableApiException) exception).startResolutionForResult(activity, 141);
                        }
                    }
                } catch (IntentSender.SendIntentException e) {
                    // A failed send is only printed, and no resolution is left running.
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    public LocationDialogClickListener(Object obj, Object obj2, Serializable serializable, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
        this.payload = serializable;
    }
}
