package listeners;

/**
 * Receives comment text from an input helper (typed, picked from suggestions, spoken or a sticker)
 * for the screen to fill in or send.
 */
public interface CommentInputListener {

    void onCommentInput(String text);
}
