package upload;

import listeners.UploadResponseCallback;

/**
 * Written here (the first commit names it but holds no file): the listener that
 * VideoPostResponseHandler is given for a content post; it is told as an UploadResponseCallback.
 */
public interface ContentUploadListener extends UploadResponseCallback {
}
