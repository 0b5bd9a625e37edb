/*
 * Adapts a WhatsappLoginButton to ResponseCallback: onResponse passes the stored button and the
 * response to the static WhatsappLoginButton.handleResponse. The mode given at construction is
 * stored, but mode 1 and every other value take the same path.
 */
package com.prirador.views;

import com.prirador.dto.PriradorResponse;

public final class WhatsappLoginCallback implements ResponseCallback {
    public WhatsappLoginCallback(WhatsappLoginButton button, int mode) {
        this.mode = mode;
        this.button = button;
    }

    @Override
    public final void onResponse(PriradorResponse response) {
        switch(this.mode) {
            case 1:
                WhatsappLoginButton.handleResponse(this.button, response);
                return;
            default:
                WhatsappLoginButton.handleResponse(this.button, response);
                return;
        }
    }
    public final int mode;
    public final WhatsappLoginButton button;

}
