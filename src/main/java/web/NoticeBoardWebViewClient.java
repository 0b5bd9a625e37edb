package web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.freshchat.FreshChatFragment;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.ui.earnings.LoadWalletGenericWebViewActivity;

import resources.ResourceUtils;

/**
 * Web view client of the in-app web pages; kind tells which screen owns the page:
 * 1 the notice board (its progress and retry views),
 * 3 the wallet top-up page (its progress and retry views; every address the page goes to is
 * checked for the payment result), 4 the support chat page (its progress and retry views).
 */
public class NoticeBoardWebViewClient extends WebViewClient {

    public final Object host;
    public final int kind;

    public NoticeBoardWebViewClient(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (kind == 3) {
            LoadWalletGenericWebViewActivity.handleRedirectUrl((LoadWalletGenericWebViewActivity) host,
                    request.getUrl().toString());
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        switch (kind) {
            case 3: {
                LoadWalletGenericWebViewActivity activity = (LoadWalletGenericWebViewActivity) host;
                show(activity.rlProgressBar, true);
                LoadWalletGenericWebViewActivity.handleRedirectUrl(activity, url);
                break;
            }
            case 1:
                show(((android.app.Activity) host).findViewById(R.id.rl_progress_bar), true);
                break;
            case 4:
                show(((FreshChatFragment) host).progressLayout, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        switch (kind) {
            case 3:
                show(((LoadWalletGenericWebViewActivity) host).rlProgressBar, false);
                break;
            case 1:
                show(((android.app.Activity) host).findViewById(R.id.rl_progress_bar), false);
                break;
            case 4:
                show(((FreshChatFragment) host).progressLayout, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only a failed page counts; a missing image or script inside it does not.
        if (!request.isForMainFrame()) {
            return;
        }
        switch (kind) {
            case 3: {
                LoadWalletGenericWebViewActivity activity = (LoadWalletGenericWebViewActivity) host;
                show(activity.rlProgressBar, false);
                show(activity.rlRetry, true);
                break;
            }
            case 1: {
                android.app.Activity activity = (android.app.Activity) host;
                show(activity.findViewById(R.id.rl_progress_bar), false);
                show(activity.findViewById(R.id.rl_retry), true);
                break;
            }
            case 4: {
                FreshChatFragment fragment = (FreshChatFragment) host;
                show(fragment.progressLayout, false);
                show(fragment.retryLayout, true);
                if (fragment.errorText != null && fragment.getActivity() != null) {
                    fragment.errorText.setText(ResourceUtils.getString(R.string.something_went_wrong, fragment.getActivity()));
                }
                if (fragment.retryButton != null) {
                    fragment.retryButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            default:
                break;
        }
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
