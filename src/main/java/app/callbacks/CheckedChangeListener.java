package app.callbacks;

/**
 * Receives the crop shape the user picks in {@link CropFrameAdapter} (its viewBinder):
 * CreateStickerActivity applies the shape at that list position to the sticker image.
 */
public interface CheckedChangeListener {
    void applyShape(int position);
}
