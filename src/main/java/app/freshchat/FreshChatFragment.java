/*
 * Shows a chat web page in a WebView and takes its URL from the app database key FRESH_CHAT_URL.
 * onViewCreated finds the views, wires the retry button, configures the WebView and its clients,
 * and then calls loadFreshChat. The retry button hides the progress and retry layouts and calls
 * loadFreshChat again. loadFreshChat checks the network first. On either failure it shows the
 * retry layout with a message and a visible retry button, and loads nothing.
 */
package app.freshchat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.utils.UserPrefs;

import resources.ResourceUtils;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import web.NoticeBoardWebViewClient;

public class FreshChatFragment extends BaseLayoutFragment implements View.OnClickListener {

    public RelativeLayout progressLayout;
    public Button retryButton;
    public TextView errorText;
    public WebView webView;
    public RelativeLayout retryLayout;
    public boolean firstLoad = true;

    @Override
    public final int getLayoutId() {
        return R.layout.freshchat_fragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btn_retry) {
            progressLayout.setVisibility(View.GONE);
            retryLayout.setVisibility(View.GONE);
            loadFreshChat();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressLayout = (RelativeLayout) view.findViewById(R.id.rl_progress_bar);
        retryLayout = (RelativeLayout) view.findViewById(R.id.rl_retry);
        retryButton = (Button) view.findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(this);
        errorText = (TextView) view.findViewById(R.id.tv_error_message_retry_layout);

        // JavaScript and DOM storage are enabled and mixed content is never allowed, so the chat
        // page cannot load http resources inside an https page.
        webView = (WebView) view.findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setWebChromeClient(new WebChromeClient());
        // The clients are set before loadFreshChat runs at the end of this method, so even the
        // first page load goes through them.
        webView.setWebViewClient(new NoticeBoardWebViewClient(this, 4));

        loadFreshChat();
    }

    public final void loadFreshChat() {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            // the preferences holder is fetched before each stored URL lookup
            UserPrefs.getInstance();
            // TextUtils.isEmpty is true for both null and empty, so a missing key and an empty
            // stored value both take the something_went_wrong branch. The value is read a second
            // time for loadUrl instead of being kept from this check.
            if (!TextUtils.isEmpty(AppDB.getInstance(getActivity().getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("FRESH_CHAT_URL"))) {
                UserPrefs.getInstance();
                webView.loadUrl(AppDB.getInstance(getActivity().getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("FRESH_CHAT_URL"));
            } else {
                String something_went_wrong = ResourceUtils.getString(R.string.something_went_wrong, getActivity());
                retryLayout.setVisibility(View.VISIBLE);

                errorText.setText(something_went_wrong);
                retryButton.setVisibility(View.VISIBLE);
            }
        } else {
            String no_internet_message = ResourceUtils.getString(R.string.no_internet_message, getActivity());
            retryLayout.setVisibility(View.VISIBLE);
            errorText.setText(no_internet_message);
            retryButton.setVisibility(View.VISIBLE);

        }
    }
}
