// Stand-in for the WhatsApp sign-in SDK's login manager (the SDK's entry class; its code is not in
// the project and the service can't be had). WhatsApp sign-in is not rebuilt: a login request is
// answered at once with a failed response that carries no WhatsApp id, so callers stay on their
// own sign-in route (phone OTP).
package com.prirador.views;

import android.app.Activity;

import com.prirador.dto.PriradorResponse;

public final class PriradorManager {
    private static PriradorManager instance;

    private PriradorManager() {
    }

    public static synchronized PriradorManager getInstance() {
        if (instance == null) {
            instance = new PriradorManager();
        }
        return instance;
    }

    /** Starts a sign-in through the given auth link; the result goes to callback on the UI thread. */
    public void startLogin(Activity activity, String authLink, ResponseCallback callback) {
        if (activity == null || callback == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            PriradorResponse response = new PriradorResponse();
            response.setStatus("FAILED");
            response.setMessage("WhatsApp sign-in is not available");
            callback.onResponse(response);
        });
    }
}
