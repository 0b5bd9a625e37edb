package callbacks;

/**
 * Told that something finished, with its result.
 */
public interface SuccessCallback {

    void onSuccess(Object result);
}
