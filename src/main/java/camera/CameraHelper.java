package camera;

import android.hardware.Camera;

/**
 * The camera the video screen opens (CameraRecordTask): the back camera, else the first one the
 * phone has.
 */
public final class CameraHelper {
    private static final CameraHelper INSTANCE = new CameraHelper();
    private static int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    public static CameraHelper getInstance() {
        return INSTANCE;
    }

    /** Picks the camera to open. */
    public static void prepare() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                return;
            }
        }
        cameraId = 0;
    }

    public static int getCameraId() {
        return cameraId;
    }
}
