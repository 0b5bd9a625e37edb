package org.jalnefen.inputmethod.payboard.utils;

/**
 * Told how a video compression and upload goes (VideoCompressUtil).
 */
public interface UploadMarkerInterface {
    void driveVideoCompressUploadPercent(float percent);

    void onFileUploaded(String url);

    void onFileUploadError(String error, String message);

    /** The upload's mode (uploadImage1 reads it); 0 unless the listener says otherwise. */
    default int getMode() {
        return 0;
    }
}
