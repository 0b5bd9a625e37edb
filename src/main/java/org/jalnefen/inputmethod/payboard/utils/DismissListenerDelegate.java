/*
 * Wraps another dismiss listener and forwards each onDismiss call with the same dialog; a null
 * delegate makes the dismissal a no-op, so a caller may pass null.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.DialogInterface;

public final class DismissListenerDelegate implements DialogInterface.OnDismissListener {
    public final DialogInterface.OnDismissListener delegate;

    public DismissListenerDelegate(DialogInterface.OnDismissListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (delegate != null) {
            delegate.onDismiss(dialog);
        }
    }
}
