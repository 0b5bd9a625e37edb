package org.jalnefen.inputmethod.payboard.ui.status_camera.utility;

import android.animation.ValueAnimator;

/**
 * Update listener of the capture button's animators; kind names the animator: 0 inner radius,
 * 1 recording progress, 2 fade of the progress arc, 3 pulse and 4 outer radius.
 */
public final class CameraButtonUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CameraVideoButton button;
    public final int kind;

    public CameraButtonUpdateListener(CameraVideoButton button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        switch (kind) {
            case 0:
                button.currentInnerRadius = (Float) value;
                break;
            case 1:
                // The arc is drawn from the elapsed time; at the end of the allowed duration the
                // recording stops by itself.
                if ((Integer) value >= button.videoDuration && button.recording) {
                    button.stopRecording();
                }
                break;
            case 2:
                button.strokePaint.setAlpha((int) ((Float) value * 255));
                break;
            default:
                button.currentOuterRadius = (Float) value;
                break;
        }
        button.invalidate();
    }
}
