// Stand-in for the WhatsApp sign-in SDK's login button (the SDK's view; its code is not in the
// project and WhatsApp sign-in is not rebuilt). It is a plain button that hands a login response
// (from WhatsappLoginCallback) to the callback its user set; only the members called are here.
package com.prirador.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.prirador.dto.PriradorResponse;

public class WhatsappLoginButton extends Button {
    /** Receives the responses of the logins this button started; null until its user sets one. */
    public ResponseCallback responseCallback;

    public WhatsappLoginButton(Context context) {
        super(context);
    }

    public WhatsappLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void handleResponse(WhatsappLoginButton button, PriradorResponse response) {
        if (button != null && button.responseCallback != null) {
            button.responseCallback.onResponse(response);
        }
    }

    /** Hands the login answer, as JSON text, to the button's callback. */
    public static void b(WhatsappLoginButton button, String response) {
        handleResponse(button, new com.google.gson.Gson().fromJson(response, PriradorResponse.class));
    }
}
