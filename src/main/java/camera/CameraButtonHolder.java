package camera;

/**
 * Owner of the status camera's capture button: the object the button reports its taps and
 * recordings to (the camera screen's StickerEditorRef, whose state is the Pix screen).
 */
public interface CameraButtonHolder {
}
