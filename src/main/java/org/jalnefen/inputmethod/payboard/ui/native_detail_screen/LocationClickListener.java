/*
 * Turns any dialog button press into a failure callback: the button index n is ignored, and kind
 * only picks how the callback is reached. Kind 0 calls onFailure on the ResultCallback2 wrapped by
 * a DispatchingCallback. Other kinds call onFailure on the callback field of the viewmodel
 * ResultCallback2.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.content.DialogInterface;

import app.receiver.ResultCallback2;
import ads.events.DispatchingCallback;
import retrofit2.Callback;

public final class LocationClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Callback target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
    	int n2 = this.kind;
    	Callback callback = this.target;
        switch (n2) {
            // Kind 0 expects a DispatchingCallback wrapping a ResultCallback2; any other kind
            // expects an architecture.viewmodel.ResultCallback2.
            case 0: {
                ((ResultCallback2)((DispatchingCallback)callback).target).onFailure();
                return;
            }
            default: {
                ((org.jalnefen.inputmethod.payboard.architecture.viewmodel.ResultCallback2)callback).callback.onFailure();
                return;
            }
        }
    }

    /**
     * Nothing ties n to the runtime type of callback, so a mismatch fails with ClassCastException
     * when the dialog is clicked.
     */
    public LocationClickListener(Callback callback, int n) {
        this.kind = n;
        this.target = callback;
    }
}
