/*
 * Responds to the callback by simulating a tap on the fragment's second image view, so that view's
 * own click listener does the work. Nothing happens when the fragment is detached or when its
 * binding or that view is null.
 */
package app.registration;

import android.view.View;

import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationWhatsAppFragment;
import org.jalnefen.inputmethod.payboard.utils.SimpleCallback;

import app.ui.binding.FormBinding;

public final class RegistrationClickHandler implements SimpleCallback {
    public final AuthenticationWhatsAppFragment registrationFragment;

    public RegistrationClickHandler(AuthenticationWhatsAppFragment registrationFragment) {
        this.registrationFragment = registrationFragment;
    }

    @Override
    public final void execute() {
        AuthenticationWhatsAppFragment fragment = this.registrationFragment;
        if (fragment.getActivity() != null) {
            FormBinding it = fragment.binding;
            View view = it != null ? it.secondImage : null;
            if (view != null) {
                view.performClick();
            }
        }
    }
}
