/*
 * Handles a tap by logging login_via_wa_clicked and then calling the fragment's
 * onWhatsAppLoginClicked with the flag fixed at construction. The clicked view is not used, and no
 * attachment check is made.
 */
package app.registration;

import android.view.View;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationWhatsAppFragment;

public final class WaLoginClickListener implements View.OnClickListener {
    public final AuthenticationWhatsAppFragment registrationFragment;
    public final boolean enabled;

    public WaLoginClickListener(AuthenticationWhatsAppFragment registrationFragment, boolean enabled) {
        this.registrationFragment = registrationFragment;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(View it) {
        AuthenticationWhatsAppFragment fragment = this.registrationFragment;
        PayBoardIndicApplication.logFirebaseEvent("login_via_wa_clicked");
        fragment.onWhatsAppLoginClicked(this.enabled);
    }
}
