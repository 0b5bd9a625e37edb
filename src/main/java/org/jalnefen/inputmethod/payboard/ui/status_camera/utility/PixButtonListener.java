package org.jalnefen.inputmethod.payboard.ui.status_camera.utility;

import camera.CameraButtonHolder;

import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix;

/**
 * Owner of the picker's capture button: the Pix screen (state) that takes the photo or records
 * the video the button asks for.
 */
public final class PixButtonListener implements CameraButtonHolder {
    public final Pix state;

    public PixButtonListener(Pix pix) {
        this.state = pix;
    }
}
