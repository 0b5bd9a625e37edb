/*
 * Shows a web page in a full-screen WebView under a toolbar title, and takes the page and the
 * title from the launching intent. onCreate picks the URL in this order: the application URL of a
 * MINI_APP_MODEL extra, then a URL_TO_OPEN extra, then the field's built-in default. The URL
 * stored in user preferences is used only if the chosen value is empty. It then configures the
 * WebView, sets a language cookie for that URL and loads it. The retry button later reloads the
 * same URL.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.money91.R;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.utils.UserPrefs;

import resources.ResourceUtils;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public class NoticeBoardActivity extends BaseActivity2 {

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;

    @BindView(R.id.btn_retry)
    Button btnRetry;

    /**
     * This is the default target. onCreate may overwrite it, and the retry handler reloads
     * whatever value it holds at that moment.
     */
    public String noticeBoardUrl = "https://www.shop.example/#/notice-board?showingToolbar=true";

    public MiniAppModel miniAppModel;

    @OnClick(R.id.btn_retry)
    public void onClick(View view) {

        if (view.getId() == R.id.btn_retry) {
            // Both the progress and retry overlays are hidden before the reload, so the WebView
            // shows while the page loads again.
            rlProgressBar.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);

            webview.loadUrl(noticeBoardUrl);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_terms_conditions_webview);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // The model extra takes priority: when it is present, TITLE and URL_TO_OPEN are ignored,
        // and an empty name leaves the layout's own title text in place.
        if (getIntent().getSerializableExtra("MINI_APP_MODEL") != null) {
            miniAppModel = (MiniAppModel) getIntent().getSerializableExtra("MINI_APP_MODEL");

            if (!TextUtils.isEmpty(miniAppModel.getName())) {
                String title = miniAppModel.getName();
                tvTitle.setText(title);
            }

            if (!TextUtils.isEmpty(miniAppModel.getApplicationURL())) {
                noticeBoardUrl = miniAppModel.getApplicationURL();
            }

        } else {
            String title = "";
            if (!TextUtils.isEmpty(getIntent().getStringExtra("TITLE"))) {
                title = getIntent().getStringExtra("TITLE");
            }

            // A missing or empty TITLE extra falls back to the notice_board string resource.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setText(ResourceUtils.getString(R.string.notice_board, this));
            } else {
                tvTitle.setText(title);
            }
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);

        // This is read only when no model was passed. If the extra is present but null or empty,
        // it clears the URL, and that triggers the preference fallback below.
        if (miniAppModel == null && getIntent().hasExtra("URL_TO_OPEN")) {
            noticeBoardUrl = getIntent().getStringExtra("URL_TO_OPEN");
        }

        // Fall back to the notice board URL stored in the user preferences
        if (TextUtils.isEmpty(noticeBoardUrl)) {
            String urlFromCache = UserPrefs.getInstance().getNoticeBoardUrl(PayBoardIndicApplication.getInstance());
            // If the preference value is also null or empty, the URL stays empty and is loaded as
            // it is.
            if (urlFromCache != null && urlFromCache.length() > 0) {
                noticeBoardUrl = urlFromCache;
            }
        }

        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new web.NoticeBoardWebViewClient(this, 1));
        // The cookie is set on the final URL before loadUrl, so the very first request already
        // carries the user's language code.
        cookieManager.setCookie(noticeBoardUrl, "lang=" + UserPrefs.getInstance().getLanguage(PayBoardIndicApplication.getInstance()).getLanguage_code());
        webview.loadUrl(noticeBoardUrl);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the activity, but the event still goes to the superclass, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
