package ads2;

/**
 * Told how an ad container's ad request ends, so the screen can show the container once an ad
 * is there and hide it when none comes.
 */
public interface AdListener {

    void onAdLoaded();

    void onAdFailed();

    /**
     * A request went out to a network that answers through its own view; listeners that only
     * show or hide the container need not react.
     */
    default void onAdRequested() {
    }
}
