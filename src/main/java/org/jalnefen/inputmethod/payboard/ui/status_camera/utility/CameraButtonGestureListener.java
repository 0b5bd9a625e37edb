package org.jalnefen.inputmethod.payboard.ui.status_camera.utility;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gestures of the capture button: a tap takes a photo, a long press starts a video that lasts
 * until the finger is lifted (CameraVideoButton.stopRecording).
 */
public final class CameraButtonGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final CameraVideoButton button;

    public CameraButtonGestureListener(CameraVideoButton button) {
        this.button = button;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (button.tapEnabled && !button.recording && button.actionListener instanceof PixButtonListener) {
            ((PixButtonListener) button.actionListener).state.takePhoto();
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (!button.holdEnabled || !(button.actionListener instanceof PixButtonListener)) {
            return;
        }
        button.recording = true;
        button.recordStartTime = System.currentTimeMillis();
        // Opaque red marks the recording state.
        button.fillPaint.setColor(0xFFFF0000);
        button.strokePaint.setAlpha(255);
        button.innerRadiusAnimator.start();
        button.pulseAnimator.start();
        button.progressAnimator.start();
        ((PixButtonListener) button.actionListener).state.startVideo();
    }
}
