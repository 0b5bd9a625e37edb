package listeners;

/**
 * Told once the ad SDK's privacy identifier is ready (`MoPubIdentifierInitializer`, which hands
 * the news on to the privacy manager's own listener).
 */
public interface InitListener {

    void onIdentifierInitialized();
}
