package org.jalnefen.inputmethod.payboard.ui.status_camera.utility;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the camera device of the media picker (Pix). The camera library the picker drove is
 * not available, so this device has no preview and captures nothing: every photo or video request
 * is answered with a failure, and the picker falls back to the gallery. Which lens is asked for is
 * kept, as the picker switches it.
 */
public final class PixCamera {

    /** Receives the outcome of a capture. */
    public interface CaptureCallback {
        void onCaptured(File file);

        void onCaptureFailed();
    }

    public final Context context;
    public boolean frontFacing;
    private boolean recording;

    public PixCamera(Context context, boolean frontFacing) {
        this.context = context;
        this.frontFacing = frontFacing;
    }

    /** No camera can be driven here. */
    public boolean isAvailable() {
        return false;
    }

    public void switchLens() {
        frontFacing = !frontFacing;
    }

    /** The lens in use, as the picker's camera state (Pix.cameraState) reads it. */
    public boolean isFrontCamera() {
        return frontFacing;
    }

    public void setFrontCamera(boolean front) {
        frontFacing = front;
    }

    /** Switches to the chosen lens (lensselector.FrontCameraSelector or BackCameraSelector). */
    public void d(Object lensChoice, cameraconfig.CameraCaptureCallback callback) {
        frontFacing = lensChoice instanceof lensselector.FrontCameraSelector;
        callback.onUpdated();
    }

    private static final java.util.concurrent.Executor PHOTO_EXECUTOR = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** A photo as a pending result (GestureHandler mode 4): taken on a background thread into a new file. */
    public io.fotoapparat.result.h_2 e() {
        File target = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        return new io.fotoapparat.result.h_2(new io.fotoapparat.result.f_2(() -> {
            File[] taken = new File[1];
            takePicture(target, new CaptureCallback() {
                @Override
                public void onCaptured(File file) {
                    taken[0] = file;
                }

                @Override
                public void onCaptureFailed() {
                }
            });
            if (taken[0] == null) {
                throw new java.io.IOException("No photo was taken");
            }
            return taken[0];
        }, PHOTO_EXECUTOR));
    }

    public void takePicture(File target, CaptureCallback callback) {
        callback.onCaptureFailed();
    }

    public void startRecording(File target, CaptureCallback callback) {
        recording = false;
        callback.onCaptureFailed();
    }

    public boolean isRecording() {
        return recording;
    }

    /** Ends a recording; with nothing recorded there is no file to hand over. */
    public void stopRecording(CaptureCallback callback) {
        recording = false;
        callback.onCaptureFailed();
    }
}
