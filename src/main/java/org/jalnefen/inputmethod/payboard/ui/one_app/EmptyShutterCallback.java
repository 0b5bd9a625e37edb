/*
 * Camera.ShutterCallback that does nothing when the shutter fires.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.hardware.Camera;

public final class EmptyShutterCallback implements Camera.ShutterCallback {
    @Override
    public final void onShutter() {
    }
}
