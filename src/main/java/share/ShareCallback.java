package share;

/**
 * Told when a share link has been made: the link, or an error. Callers name the answer onShare or
 * onResult; an implementation overrides one of the two.
 */
public interface ShareCallback {

    default void onShare(String link, ShareResult error) {
        onResult(link, error);
    }

    default void onResult(String link, ShareResult error) {
        onShare(link, error);
    }
}
