package callbacks;

/**
 * Outcome of a request: success with its result object, or failure.
 */
public interface ResultCallback {

    default void onSuccess(Object result) {
        onResult(result);
    }

    /** The success under the name some callers give it; an implementation overrides one of the two. */
    default void onResult(Object result) {
        onSuccess(result);
    }

    void onFailure();

    /** A failure with a message; unless the receiver handles the message it is a plain failure. */
    default void onFailure(String message) {
        onFailure();
    }
}
