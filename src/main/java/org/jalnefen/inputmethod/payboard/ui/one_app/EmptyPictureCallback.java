/*
 * Camera.PictureCallback that ignores the captured bytes and the camera.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.hardware.Camera;

public final class EmptyPictureCallback implements Camera.PictureCallback {
    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
    }
}
