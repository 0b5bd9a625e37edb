package callbacks;

/**
 * Outcome of a request with an optional failure message. A failure with a message is reported
 * through {@link #onFailure()} unless the receiver handles the message itself.
 */
public interface ResultCallback3 extends ResultCallback {

    default void onFailure(String message) {
        onFailure();
    }

    /** The positive answer under the name the dialogs give it: a success with its result. */
    default void onResultPositive(Object result) {
        onSuccess(result);
    }

    /** Told that the item was added, before its result; nothing to do unless the receiver needs it. */
    default void onAdded() {
    }
}
