/*
 * Gates password submission on SetMPinFragment by counting attempts. Each tap on an attached
 * fragment either spends one attempt, shows the progress view and submits, or sends nothing once
 * attemptCount has reached maxAttempts. In that case it shows an alert built from the
 * alert_message and max_attempts_done strings.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.view.View;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import resources.ResourceUtils;

/**
 * One listener class for two buttons; mode picks the branch. Mode 0 calls submitPassword(false), and any
 * other value calls submitPassword(true) (OTP over a call).
 */
public final class SetMPinClickListener implements View.OnClickListener {
    /**
     * Both modes increment the same attemptCount on the same fragment, so the limit covers the two
     * buttons together.
     */
    public final int mode;
    public final SetMPinFragment fragment;

    public SetMPinClickListener(SetMPinFragment setMPinFragment, int i) {
        this.mode = i;
        this.fragment = setMPinFragment;
    }

    @Override
    public void onClick(View view) {
        int defaultZero;
        switch (this.mode) {
            case 0:
                SetMPinFragment setMPinFragment = this.fragment;
                defaultZero = SetMPinFragment.DEFAULT_ZERO;
                // A detached fragment ignores the tap and leaves attemptCount unchanged, so that
                // tap does not use up an attempt.
                if (setMPinFragment.getActivity() != null) {
                    // The comparison is strictly less-than. With maxAttempts 3, taps raise
                    // attemptCount to 1, 2 and 3; the fourth tap finds 3 < 3 false and gets the
                    // dialog instead of a request.
                    if (setMPinFragment.attemptCount < setMPinFragment.maxAttempts) {
                        // The progress view is shown before the request starts.
                        setMPinFragment.attemptCount++;
                        setMPinFragment.progressBarLayout.setVisibility(View.VISIBLE);
                        setMPinFragment.submitPassword(false);
                    } else {
                        DialogUtils.showAlertDialog(setMPinFragment.getActivity(),
                                ResourceUtils.getString(R.string.alert_message, setMPinFragment.getActivity()),
                                ResourceUtils.getString(R.string.max_attempts_done, setMPinFragment.getActivity()));
                    }
                }
                return;
            // Follows the same attempt check and dialog as mode 0 and differs only in the argument
            // passed to submitPassword.
            default:
                SetMPinFragment setMPinFragment2 = this.fragment;
                defaultZero = SetMPinFragment.DEFAULT_ZERO;
                if (setMPinFragment2.getActivity() != null) {
                    if (setMPinFragment2.attemptCount < setMPinFragment2.maxAttempts) {
                        setMPinFragment2.attemptCount++;
                        setMPinFragment2.progressBarLayout.setVisibility(View.VISIBLE);
                        setMPinFragment2.submitPassword(true);
                    } else {
                        DialogUtils.showAlertDialog(setMPinFragment2.getActivity(),
                                ResourceUtils.getString(R.string.alert_message, setMPinFragment2.getActivity()),
                                ResourceUtils.getString(R.string.max_attempts_done, setMPinFragment2.getActivity()));
                    }
                }
                return;
        }
    }
}
