package chat;

/**
 * Receives the text a finished request or upload produced (a media URL, a comment, an estimate),
 * or null when there is none.
 */
public interface ChatFragmentActions {

    void onResult(String result);
}
