package org.jalnefen.inputmethod.payboard.ui.status_camera.utility;

import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix;

/**
 * Posted by the capture button when a recording is released: kind 1 keeps the video (long
 * enough), kind 2 drops it (released before five seconds).
 */
public final class CameraActionRunnable implements Runnable {
    public final PixButtonListener editor;
    public final int kind;

    public CameraActionRunnable(PixButtonListener editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void run() {
        Pix pix = editor.state;
        pix.stopRecording(kind == 1);
    }
}
