// Stand-in for the WhatsApp sign-in SDK's login manager (the SDK's entry class; its code is not in
// the project and the service can't be had). WhatsApp sign-in is not rebuilt: a login request is
// answered at once with a failed response that carries no WhatsApp id, so callers stay on their
// own sign-in route (phone OTP), unless a test's own call has put a WhatsApp account on the device
// (deviceWhatsAppId), which a login then returns as the service would after the user confirmed.
package com.prirador.views;

import android.app.Activity;

import com.prirador.dto.PriradorResponse;

public final class PriradorManager {
    private static PriradorManager instance;

    /**
     * The WhatsApp id (country code and number, digits only) of the account on this device; null
     * unless a test's own call sets it. No run or setting of the app sets it.
     */
    public static String deviceWhatsAppId;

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
        final String waId = deviceWhatsAppId;
        activity.runOnUiThread(() -> {
            PriradorResponse response = new PriradorResponse();
            if (waId == null) {
                response.setStatus("FAILED");
                response.setMessage("WhatsApp sign-in is not available");
            } else {
                response.setStatus("SUCCESS");
                response.setWaId(waId);
                response.setUserNumber(waId);
            }
            callback.onResponse(response);
        });
    }
}
