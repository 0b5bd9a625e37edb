package listeners;

/**
 * Registered with app.callbacks2.TaskDispatcher.register: told when the network comes and goes and
 * how the connection list reload that follows ended.
 */
public interface ConnectionStateListener {

    void onNetworkAvailable();

    void onNetworkLost();

    /** The connection list was reloaded. */
    void onSuccess();

    /** The connection list could not be reloaded. */
    void onError();
}
