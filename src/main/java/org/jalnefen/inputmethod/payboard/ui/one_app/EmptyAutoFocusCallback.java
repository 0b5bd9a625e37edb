/*
 * Camera auto-focus callback that ignores the outcome, for calls that need a callback object but
 * no reaction to it.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.hardware.Camera;

public final class EmptyAutoFocusCallback implements Camera.AutoFocusCallback {
    @Override
    public void onAutoFocus(boolean success, Camera camera)
    {
        //No-op
    }
}
