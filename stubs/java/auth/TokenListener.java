// Stand-in for a library's token callback (not served): the answer of a token request, a token or
// an error text (app.support.RecentEmojiStore completes its task from it).
package auth;

public interface TokenListener {
    void onSuccess(String token);

    void onError(String error);
}
