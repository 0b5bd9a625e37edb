/*
 * Keyboard action listener that turns the done action into a click on the owner fragment's
 * fourthImage view, so pressing done acts like tapping that control.
 */
package app.registration;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.FormBinding;

import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationWhatsAppFragment;

public final class ImeDoneListener implements TextView.OnEditorActionListener {
    public final AuthenticationWhatsAppFragment owner;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        View view;
        // For a detached fragment it returns false, leaving the action unhandled so the system
        // default applies.
        if (this.owner.getActivity() == null) {
            return false;
        }
        // 6 is the IME "done" action
        if (i != 6) {
            return false;
        }
        FormBinding formBinding = this.owner.binding;
        if (!(formBinding == null || (view = formBinding.fourthImage) == null)) {
            // A missing binding or view still reaches the return true below, so the done key is
            // consumed with no effect.
            view.performClick();
        }
        return true;
    }

    public ImeDoneListener(AuthenticationWhatsAppFragment authenticationWhatsAppFragment) {
        this.owner = authenticationWhatsAppFragment;
    }
}
