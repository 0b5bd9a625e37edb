package app.payboard.core.features.chat.callbacks;

/**
 * How a connection sync ends (ConnectionLoader): the stored connections were refreshed, or the
 * sync failed; onMessage carries a message for the user.
 */
public interface ShareCallback {

    void onFailure();

    void onSuccess();

    void onComplete();

    void onMessage(String error);
}
