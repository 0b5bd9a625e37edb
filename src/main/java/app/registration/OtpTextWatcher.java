/*
 * Watches text fields on the owner authentication fragment, with behaviour set by a mode fixed at
 * construction. Mode 1 watches the OTP field. When its length reaches the saved OTP length, it
 * hides the keyboard and, if the phone layout is hidden, clicks the submit view. On every change
 * it also clears the OTP error and shows the secondary message. Any other mode clears the phone
 * field layout's error as soon as the user edits. All of the work happens in onTextChanged; the
 * other two callbacks are empty.
 */
package app.registration;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.textfield.TextInputLayout;

import com.elrevik.common.utils.UserPrefs;

import app.ui.binding.FormBinding;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationWhatsAppFragment;

public final class OtpTextWatcher implements TextWatcher {
    /**
     * 1 selects the OTP-field behaviour; any other value selects the phone-field behaviour.
     */
    public final int mode;
    public final AuthenticationWhatsAppFragment owner;

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        View view;
        int otpStepShowing;
        AuthenticationWhatsAppFragment authenticationWhatsAppFragment = this.owner;
        switch (this.mode) {
            case 1:
                // A detached fragment has no activity for preferences or the keyboard, so nothing
                // is done.
                if (authenticationWhatsAppFragment.getActivity() != null) {
                    int length = String.valueOf(charSequence).length();
                    // The expected length is read from the user preferences file on every
                    // keystroke, defaulting to 4. For example, with a saved length of 6, the sixth
                    // character triggers submit and the fourth does not.
                    UserPrefs userPrefs = UserPrefs.getInstance();
                    Context activity = this.owner.getActivity();
                    userPrefs.getClass();
                    // Once the full OTP is typed, hide the keyboard and submit it
                    if (length == activity.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getInt("LAST_SAVE_OTP_LENGTH", 4)) {
                        FragmentActivity hostActivity = this.owner.getActivity();
                        Intrinsics.checkNotNull(hostActivity);
                        // The keyboard is hidden whenever the length matches, even if the phone
                        // layout is still showing and no submit follows.
                        AppUtils.hideKeyboard(hostActivity);
                        FormBinding formBinding = this.owner.binding;
                        // Auto-submit happens only when the phone layout is GONE, that is,
                        // when the OTP step is showing.
                        if (formBinding != null && (view = formBinding.thirdInputLayout) != null && view.getVisibility() == View.GONE) {
                            otpStepShowing = 1;
                        } else {
                            otpStepShowing = 0;
                        }
                        if (otpStepShowing != 0) {
                            FormBinding formBinding2 = this.owner.binding;
                            if (formBinding2 != null) {
                                View submitView = formBinding2.fifthText;
                                if (submitView != null) {
                                    submitView.performClick();
                                }
                            }
                        }
                    }
                    // Runs on every change in mode 1, not only on a full code, so the error clears
                    // as soon as the user edits.
                    FormBinding formBinding3 = this.owner.binding;
                    if (formBinding3 != null) {
                        formBinding3.secondInputLayout.setErrorEnabled(false);
                        formBinding3.secondMessage.setVisibility(View.VISIBLE);
                    }
                }
                return;
            default:
                FormBinding formBinding4 = this.owner.binding;
                if (formBinding4 != null) {
                    // The error is both disabled and set to null, so no old message text remains.
                    TextInputLayout textInputLayout2 = formBinding4.thirdInputLayout;
                    textInputLayout2.setErrorEnabled(false);
                    textInputLayout2.setError(null);
                }
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public OtpTextWatcher(AuthenticationWhatsAppFragment authenticationWhatsAppFragment, int i) {
        this.mode = i;
        this.owner = authenticationWhatsAppFragment;
    }
}
