/*
 * Loads a chat page, whose URL is stored in LocalDB, into a WebView inside the fragment.
 * JavaScript and DOM storage are on, and mixed content is blocked. A progress overlay covers the
 * first page load. When there is no network or no stored URL, a retry layout shows a message
 * instead. The retry button hides both overlays and calls loadContent again.
 */
package org.jalnefen.inputmethod.payboard.ui.fresh_chat;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.money91.R;

import common.remote.core.utils.StringResUtils;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;

import org.jalnefen.inputmethod.payboard.ui.AnalyticsBaseFragment;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * Use this fragment if you want user to stay in this app and load your page inside WebView of
 * this fragment
 */
public class FreshChatFragment extends AnalyticsBaseFragment implements View.OnClickListener {
    public WebView webView;
    public RelativeLayout progressBarLayout, retryLayout;
    public TextView errorMessageView;
    public Button retryButton;

    //Indicates first time content load status
    public boolean loading = true;

    @Override
    public int getLayoutResId() {
        return org.jalnefen.inputmethod.indic.R.layout.freshchat_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBarLayout = (RelativeLayout) view.findViewById(R.id.rl_progress_bar);
        retryLayout = (RelativeLayout) view.findViewById(R.id.rl_retry);
        retryButton = (Button) view.findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(this);
        errorMessageView = (TextView) view.findViewById(R.id.tv_error_message_retry_layout);
        webView = (WebView) view.findViewById(R.id.webview);
        // DOM storage and JavaScript are both enabled for the chat page's own scripts.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content is blocked so an https page cannot pull http resources; the call exists
            // only from Lollipop, so older versions keep their default.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // The overlay is shown only until the first page finishes. onPageFinished then
                // clears loading, and no code here sets it back to true.
                if (loading) {
                    progressBarLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    progressBarLayout.setVisibility(View.GONE);
                    loading = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        loadContent();
    }


    /**
     * Shows the retry layout with the message; the flag only decides whether the retry button is
     * visible.
     */
    public final void showError(String error, boolean button) {
        retryLayout.setVisibility(View.VISIBLE);
        errorMessageView.setText(error);
        if (button) {
            retryButton.setVisibility(View.VISIBLE);
        } else {
            retryButton.setVisibility(View.GONE);
        }
    }

    public final void loadContent() {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            // TextUtils.isEmpty treats a null URL the same as an empty one, so both lead to the
            // generic error with a retry button.
            if (!TextUtils.isEmpty(LocalDB.getInstance().getFreshChatUrl(getActivity()))){
                webView.loadUrl(LocalDB.getInstance().getFreshChatUrl(getActivity()));
            }else
                showError(StringResUtils.getLocalizedString(getActivity(), R.string.something_went_wrong), true);
        } else {
            showError(StringResUtils.getLocalizedString(getActivity(), R.string.no_internet_message), true);
        }
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_retry){
            // Both overlays are hidden before reloading. If the first page never finished, loading
            // is still true and the progress overlay comes back on the next resource load.
            progressBarLayout.setVisibility(View.GONE);
            retryLayout.setVisibility(View.GONE);
            loadContent();
        }
    }
}
