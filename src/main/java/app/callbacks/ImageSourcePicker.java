/*
 * Implemented by MyStickersFragment, which opens a camera-or-gallery chooser dialog.
 */
package app.callbacks;

public interface ImageSourcePicker {
    void showImageSourceDialog();
}
