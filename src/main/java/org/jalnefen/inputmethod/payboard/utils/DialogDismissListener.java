/*
 * DialogInterface click handler whose target depends on mode. Modes 0 and 1 treat the target as an
 * ActionCallback2, notify it and dismiss the dialog. Any other mode reads the fragment from a
 * OneAppJsBridge and shows a short toast.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int mode;
    /**
     * This is an ActionCallback2 for modes 0 and 1 and a OneAppJsBridge otherwise; the cast in
     * onClick throws ClassCastException if the pairing is wrong.
     */
    public final Object target;

    public DialogDismissListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Modes 0 and 1 behave identically; any other mode expects the JS bridge as target.
        int i2 = this.mode;
        Object obj = this.target;
        switch (i2) {
            case 0: {
                ActionCallback2 callback = (ActionCallback2) obj;
                // The dialog is still dismissed when the callback is null.
                if (callback != null) {
                    callback.onComplete();
                }
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                ActionCallback2 callback = (ActionCallback2) obj;
                if (callback != null) {
                    callback.onComplete();
                }
                dialogInterface.dismiss();
                return;
            }
            default: {
                // This branch does not call dismiss.
                Fragment fragment = ((OneAppJsBridge) obj).fragment;
                // A fragment with no activity yields null from getActivity, and then no toast is
                // shown.
                if (fragment != null && fragment.getActivity() != null) {
                    Toast.makeText(fragment.getActivity(), "Dialog dismissed!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
