// Stand-in for the fotoapparat camera library's configuration (not served): the selectors of
// flash, focus, JPEG quality, exposure, frame processor, preview fps, anti-banding and the
// picture size; null keeps the library's default, and mask marks the arguments left to it.
package app.camera;

public class CameraCaptureCallback {
    public final Object[] selectors;
    public final int defaultsMask;

    public CameraCaptureCallback(Object flash, Object focus, Object jpegQuality, Object exposure, Object frameProcessor,
                                 Object previewFps, Object antiBanding, Object pictureSize, int defaultsMask) {
        this.selectors = new Object[] {flash, focus, jpegQuality, exposure, frameProcessor, previewFps, antiBanding,
                pictureSize};
        this.defaultsMask = defaultsMask;
    }
}
