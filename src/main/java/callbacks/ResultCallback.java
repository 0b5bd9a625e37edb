package callbacks;

/**
 * Outcome of a request: success with its result object, or failure.
 */
public interface ResultCallback {

    void onSuccess(Object result);

    void onFailure();
}
