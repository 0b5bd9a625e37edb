package webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of the embedded video players (the intro video sheet, kind 1): the player's own
 * pages load inside the web view.
 */
public class YoutubeWebViewClient extends WebViewClient {

    public final int kind;

    public YoutubeWebViewClient(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
