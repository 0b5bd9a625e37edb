package org.jalnefen.inputmethod.payboard.listeners;

import com.elrevik.common.models.winners.MediaResponse;

/**
 * Receives the stored media after an upload, or null when the upload failed.
 */
public interface MediaUploadListener {
    void onMediaUploaded(MediaResponse mediaResponse);
}
