package app.receiver;

/**
 * Completion callback with two outcomes, neither of which carries any data.
 */
public interface ResultCallback2 {

    void onSuccess();

    void onFailure();
}
