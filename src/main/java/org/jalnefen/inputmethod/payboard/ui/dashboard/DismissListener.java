/*
 * Serves as the dismiss listener for four fragment types; kind decides which type owner is cast to
 * and what runs when the dialog closes. Kind 0 dismisses the audio playback dialog, and kind 1
 * notifies the MPIN fragment and cancels its timer. Kind 2 and any other value finish the hosting
 * activity.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

import app.media.CreateAudioWithVideoFragment;
import app.media.StatusFragment;
import org.jalnefen.inputmethod.payboard.ui.earnings.SetMPinFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * Must be of the type that kind expects; a mismatch throws ClassCastException when the dialog
     * is dismissed.
     */
    public final Fragment owner;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: {
                ((AudioPlayDialogFragment) owner).dismiss();
                return;
            }
            case 1: {
                SetMPinFragment setMPinFragment = (SetMPinFragment) owner;
                // The fragment callback runs before the timer is cancelled; a null timer is
                // skipped.
                setMPinFragment.onDialogDismissed();
                CountDownTimer countDownTimer = setMPinFragment.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                return;
            }
            case 2: {
                Fragment fragment = (StatusFragment) owner;
                Activity activity = fragment.getActivity();
                // A detached fragment has no activity, so nothing is finished in that case.
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                Fragment fragment = (CreateAudioWithVideoFragment) owner;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
        }
    }

    public DismissListener(Fragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }
}
