package listeners;

/**
 * Told of the post request that
 * follows an upload; onResult gets the raw response, onFailure a failed request.
 */
public interface UploadResponseCallback {
    void onResult(Object response);

    void onFailure();
}
