package upload;

import listeners.UploadResponseCallback;

/**
 * The listener that
 * VideoPostResponseHandler is given for a content post; it is told as an UploadResponseCallback.
 */
public interface ContentUploadListener extends UploadResponseCallback {
}
