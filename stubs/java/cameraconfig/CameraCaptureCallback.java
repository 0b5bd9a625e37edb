// Stand-in for the fotoapparat camera library's configuration-update callback (not served): told
// when the camera has been switched to the chosen lens.
package cameraconfig;

public class CameraCaptureCallback {
    public boolean done;

    public void onUpdated() {
        done = true;
    }
}
