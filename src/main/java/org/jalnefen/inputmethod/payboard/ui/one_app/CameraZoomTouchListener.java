/*
 * Adds pinch-to-zoom and tap-to-focus to the fragment's camera. With two or more pointers, each
 * move changes zoom by at most one step, depending on whether the finger spacing grew or shrank
 * since the last event; the last spacing is kept in the fragment's touchSpacing. A single-pointer
 * ACTION_UP starts autofocus when the camera supports "auto" focus mode. Nothing happens when no
 * camera is open.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public final class CameraZoomTouchListener implements View.OnTouchListener {
    public final ShootBroadCastVideoFragment fragment;

    public CameraZoomTouchListener(ShootBroadCastVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ShootBroadCastVideoFragment fragment = this.fragment;
        if (fragment.camera != null && event != null) {
            Camera.Parameters params = fragment.camera.getParameters();
            int action = event.getAction();
            if (event.getPointerCount() > 1) {
                // Action 5 is ACTION_POINTER_DOWN: the spacing recorded when another finger lands
                // becomes the baseline for the first move.
                if (action == 5) {
                    fragment.touchSpacing = ShootBroadCastVideoFragment.getPointerSpacing(event);
                } else if (action == 2 && params != null && params.isZoomSupported()) {
                    fragment.camera.cancelAutoFocus();
                    int maxZoom = params.getMaxZoom();
                    int zoom = params.getZoom();
                    float spacing = ShootBroadCastVideoFragment.getPointerSpacing(event);
                    // Example: spacing 120 against a stored 100 at zoom 3 of max 10 gives zoom 4;
                    // equal spacing leaves zoom as it is; zoom is kept within 0 to maxZoom.
                    if (spacing > fragment.touchSpacing) {
                        if (zoom < maxZoom) {
                            zoom++;
                        }
                    } else if (spacing < fragment.touchSpacing && zoom > 0) {
                        zoom--;
                    }
                    // The baseline moves to the current spacing, so each move event is compared
                    // with the one before it, not with the first touch.
                    fragment.touchSpacing = spacing;
                    params.setZoom(zoom);
                    fragment.camera.setParameters(params);
                }
            } else if (action == 1) {
                int pointerIndex = event.findPointerIndex(event.getPointerId(0));
                event.getX(pointerIndex);
                event.getY(pointerIndex);
                List<String> supportedFocusModes = params.getSupportedFocusModes();
                if (supportedFocusModes != null && supportedFocusModes.contains("auto")) {
                    fragment.camera.autoFocus(new EmptyAutoFocusCallback());
                }
            }
        }
        // Every event is consumed, even when there is no camera.
        return true;
    }
}
