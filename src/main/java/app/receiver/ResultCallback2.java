package app.receiver;

/**
 * Completion callback with two outcomes, neither of which carries any data.
 */
public interface ResultCallback2 {

    default void onSuccess() {
        onSuccess(null);
    }

    /** The success with the answer, for a receiver that reads it; an implementation overrides one of the two. */
    default void onSuccess(Object response) {
        onSuccess();
    }

    void onFailure();
}
