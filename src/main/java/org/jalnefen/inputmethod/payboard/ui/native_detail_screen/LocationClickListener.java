package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.content.DialogInterface;

import callbacks.StatusCallback;
import ads.events.DispatchingCallback;
import retrofit2.Callback;

/**
 * Dialog button listener whose behaviour depends on kind; the concrete Callback type must match
 * the kind or the cast throws ClassCastException.
 */
public final class LocationClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Callback target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
    	int n2 = this.kind;
    	Callback callback = this.target;
        switch (n2) {
            // Kind 0 expects a DispatchingCallback wrapping a StatusCallback; any other kind
            // expects a ViewModelCallback.
            case 0: {
                ((StatusCallback)((DispatchingCallback)callback).target).onFailure();
                return;
            }
            default: {
                ((org.jalnefen.inputmethod.payboard.architecture.viewmodel.ViewModelCallback)callback).callback.onFailure();
                return;
            }
        }
    }

    public LocationClickListener(Callback callback, int n) {
        this.kind = n;
        this.target = callback;
    }
}
