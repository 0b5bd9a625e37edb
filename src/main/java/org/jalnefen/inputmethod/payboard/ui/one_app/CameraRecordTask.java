/*
 * Runs one of three small jobs picked by the integer action, against an untyped target that each
 * branch casts to the type it needs. Action 0 opens a camera for a ShootBroadCastVideoFragment
 * when it has none, sets the orientation and attaches the camera to the preview. Action 1 starts
 * that fragment's MediaRecorder; if starting fails, it tears the recorder down, shows an error
 * toast and leaves the screen. Any other action treats the target as an OneAppWebViewClient2 and
 * shows its fragment's progress bar. If the target's type does not match the action, the cast
 * throws ClassCastException.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.money91.R;

import camera.CameraHelper;
import camera.PermissionUtils;
import resources.ResourceUtils;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class CameraRecordTask implements Runnable {
    /**
     * Its runtime type must match the action: ShootBroadCastVideoFragment for 0 and 1,
     * OneAppWebViewClient2 for anything else.
     */
    public final Object target;
    public final int action;

    public CameraRecordTask(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                ShootBroadCastVideoFragment fragment = (ShootBroadCastVideoFragment) this.target;
                try {
                    // The null guard means a repeated run while a camera is already held does
                    // nothing, so the device is never opened twice.
                    if (fragment.camera == null) {
                        CameraHelper.getInstance().getClass();
                        CameraHelper.prepare();
                        CameraHelper helper = CameraHelper.getInstance();
                        helper.getClass();
                        fragment.camera = Camera.open(CameraHelper.getCameraId());
                        PermissionUtils utils = PermissionUtils.getInstance();
                        FragmentActivity activity = ((ShootBroadCastVideoFragment) target).getActivity();
                        CameraHelper.getInstance().getClass();
                        // Opening, the orientation hint and the display orientation all read the
                        // camera id from CameraHelper, so all three refer to the same device.
                        int cameraId = CameraHelper.getCameraId();
                        utils.getClass();
                        fragment.orientationHint = PermissionUtils.getDisplayOrientation(cameraId, activity);
                        utils = PermissionUtils.getInstance();
                        activity = ((ShootBroadCastVideoFragment) target).getActivity();
                        CameraHelper.getInstance().getClass();
                        cameraId = CameraHelper.getCameraId();
                        Camera camera = ((ShootBroadCastVideoFragment) target).camera;
                        utils.getClass();
                        PermissionUtils.setCameraDisplayOrientation(activity, cameraId, camera);
                        // The preview gets the camera only after the display orientation is set,
                        // so the first frames already use the right rotation.
                        fragment.cameraPreview.setCamera(fragment.camera);
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 1: {
                ShootBroadCastVideoFragment fragment = (ShootBroadCastVideoFragment) target;
                try {
                    fragment.recorder.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraHelper helper = CameraHelper.getInstance();
                    MediaRecorder recorder = fragment.recorder;
                    Camera camera = fragment.camera;
                    helper.getClass();
                    // Cleanup runs only when both the recorder and the camera exist; lock() takes
                    // the camera back for this process once the recorder is released.
                    if (recorder != null && camera != null) {
                        recorder.reset();
                        recorder.release();
                        camera.lock();
                    }
                    Toast.makeText(
                            PayBoardIndicApplication.getInstance(),
                            ResourceUtils.getString(R.string.something_went_wrong, PayBoardIndicApplication.getInstance()),
                            Toast.LENGTH_LONG
                    ).show();
                    // Backing out closes the recording screen after the error toast, so the user
                    // does not stay on a screen whose recorder is dead.
                    fragment.getActivity().onBackPressed();
                }
                return;
            }
            default: {
                OneAppWebViewClient2 client = (OneAppWebViewClient2) target;
                // The progress bar may not exist yet, so the branch does nothing rather than
                // throw.
                if (client.fragment.rlProgressBar != null) {
                    client.fragment.rlProgressBar.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
