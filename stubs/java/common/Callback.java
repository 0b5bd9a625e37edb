// Stand-in for a library's request callback (not served): a page or request's answer, a text or an
// error text (app.support.RecentEmojiStore kinds 1 and 2).
package common;

public interface Callback {
    void onSuccess(String result);

    void onError(String error);
}
