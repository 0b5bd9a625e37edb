/*
 * Handles the result of submitting the phone number on the owner fragment. On success it hides
 * progress, clears the submitting flag, logs analytics events, schedules a scroll, switches the
 * form to the OTP step, counts the attempt and restarts the resend countdown. On either failure it
 * hides progress, clears the flag, shows an error dialog and clicks the secondImage view. Every
 * path first checks that the fragment still has an activity and does nothing otherwise. Every view
 * access also tolerates a null binding.
 */
package app.registration;

import android.os.CountDownTimer;
import android.view.View;

import callbacks.ResultCallback3;

import app.ui.binding.FormBinding;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationActivity;
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationWhatsAppFragment;

import app.countdown.CountdownTimer;

public final class PhoneSubmitCallback implements ResultCallback3 {
    public final AuthenticationWhatsAppFragment owner;

    @Override
    public final void onSuccess(Object obj) {
        View view;
        View firstGroupView;
        // A result can arrive after the fragment has left its activity; in that case all view work
        // is skipped.
        if (this.owner.getActivity() == null) {
            return;
        }
        AuthenticationWhatsAppFragment authenticationWhatsAppFragment = this.owner;
        FormBinding formBinding = authenticationWhatsAppFragment.binding;
        if (formBinding != null) {
            view = formBinding.firstProgress;
        } else {
            view = null;
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // The submitting flag is reset here and on both failure paths.
        this.owner.isSubmitting = false;
        // A general event is logged on every success, plus a guest event when the host is not an
        // AuthenticationActivity.
        PayBoardIndicApplication.logFirebaseEvent("phone_number_entered");
        if (!(this.owner.getActivity() instanceof AuthenticationActivity)) {
            PayBoardIndicApplication.logFirebaseEvent("phone_number_entered_guest");
        }
        FormBinding formBinding2 = this.owner.binding;
        if (formBinding2 != null) {
            View scrollView = formBinding2.scrollView;
            if (scrollView != null) {
                // Posted to the scroll view's queue, so the mode-6 RegistrationRunnable runs after
                // this callback returns and after the visibility changes below.
                scrollView.post(new RegistrationRunnable(this.owner, 6));
            }
        }
        // The form is switched to the OTP step before the individual views below are shown or
        // hidden.
        this.owner.showOtpStep(false);
        FormBinding formBinding3 = this.owner.binding;
        View thirdTextView = null;
        if (formBinding3 != null) {
            firstGroupView = formBinding3.firstGroup;
        } else {
            firstGroupView = null;
        }
        if (firstGroupView != null) {
            firstGroupView.setVisibility(View.VISIBLE);
        }
        FormBinding formBinding4 = this.owner.binding;
        View secondMessageView = null;
        if (formBinding4 != null) {
            secondMessageView = formBinding4.secondMessage;
        }
        if (secondMessageView != null) {
            secondMessageView.setVisibility(View.VISIBLE);
        }
        this.owner.updateOtpSentMessage();
        AuthenticationWhatsAppFragment authenticationWhatsAppFragment2 = this.owner;
        // Increments once per successful send, so each successful resend counts again.
        authenticationWhatsAppFragment2.attemptCount++;
        FormBinding formBinding5 = authenticationWhatsAppFragment2.binding;
        View infoTextView = null;
        if (formBinding5 != null) {
            infoTextView = formBinding5.infoText;
        }
        if (infoTextView != null) {
            infoTextView.setVisibility(View.VISIBLE);
        }
        FormBinding formBinding6 = this.owner.binding;
        View eighthTextView = null;
        if (formBinding6 != null) {
            eighthTextView = formBinding6.eighthText;
        }
        if (eighthTextView != null) {
            eighthTextView.setVisibility(View.GONE);
        }
        FormBinding formBinding7 = this.owner.binding;
        if (formBinding7 != null) {
            thirdTextView = formBinding7.thirdText;
        }
        if (thirdTextView != null) {
            thirdTextView.setVisibility(View.GONE);
        }
        // The previous countdown is cancelled first so it does not keep running alongside the new
        // one; an exception while cancelling is printed and then ignored.
        try {
            CountDownTimer countDownTimer = this.owner.resendTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AuthenticationWhatsAppFragment authenticationWhatsAppFragment3 = this.owner;
        // A new CountdownTimer bound to the fragment replaces the field and is started at once.
        authenticationWhatsAppFragment3.resendTimer = new CountdownTimer(authenticationWhatsAppFragment3);
        CountDownTimer countDownTimer2 = this.owner.resendTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.start();
        }
    }

    @Override
    public final void onFailure() {
        View view;
        if (this.owner.getActivity() != null) {
            this.owner.isSubmitting = false;
            FormBinding formBinding = this.owner.binding;
            if (formBinding != null) {
                view = formBinding.firstProgress;
            } else {
                view = null;
            }
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            // This failure passes null as the dialog message; the overload below passes its string
            // instead.
            AuthenticationWhatsAppFragment.showErrorDialog(this.owner, null);
            FormBinding formBinding2 = this.owner.binding;
            if (formBinding2 != null) {
                View closeIconView = formBinding2.secondImage;
                if (closeIconView != null) {
                    // Simulates a tap on secondImage after the error dialog, reusing that view's
                    // own click handler.
                    closeIconView.performClick();
                }
            }
        }
    }

    @Override
    public final void onFailure(String str) {
        View view;
        if (this.owner.getActivity() != null) {
            this.owner.isSubmitting = false;
            FormBinding formBinding = this.owner.binding;
            if (formBinding != null) {
                view = formBinding.firstProgress;
            } else {
                view = null;
            }
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            // The same steps as the no-argument failure, except that the error dialog receives the
            // given message.
            AuthenticationWhatsAppFragment.showErrorDialog(this.owner, str);
            FormBinding formBinding2 = this.owner.binding;
            if (formBinding2 != null) {
                View closeIconView = formBinding2.secondImage;
                if (closeIconView != null) {
                    closeIconView.performClick();
                }
            }
        }
    }

    public PhoneSubmitCallback(AuthenticationWhatsAppFragment authenticationWhatsAppFragment) {
        this.owner = authenticationWhatsAppFragment;
    }
}
