package app.callbacks;

/**
 * Listener of the freehand crop view ({@link CropPathView}): the view reports when a crop can
 * start, was cancelled, was completed or was reset. CreateStickerActivity implements it.
 */
public interface CropListener {
    void onCropReady();

    void onCropCancelled();

    void onCropDone();

    void onCropReset();
}
