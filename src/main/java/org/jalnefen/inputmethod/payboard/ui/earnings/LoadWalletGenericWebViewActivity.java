/*
 * Shows a wallet payment web page given by the URL_TO_OPEN extra, with its title chosen from the
 * WALLET_TYPE extra. When the user is logged in, it sets language and session cookies for that URL
 * before loading it with an encodedId query parameter. handleRedirectUrl watches for a status
 * marker in a URL and, at most once per activity, requests the order by its id from the API at
 * baseUrl. showResultMessage then shows the outcome in a dialog. Back first moves through the web
 * view's history.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import org.jalnefen.inputmethod.payboard.rest.ApiClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.money91.R;
import com.elrevik.common.models.wallet.WalletHistoryType;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.AppConstants;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity2;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import resources.ResourceUtils;

import app.callbacks2.TaskDispatcher;
import web.NoticeBoardWebViewClient;

public class LoadWalletGenericWebViewActivity extends BaseActivity2 {

    /**
     * Taken from the BUY_BCOINS_BASE_URL extra and used as the base URL of the API client for the
     * order lookup.
     */
    public String baseUrl;
    public ProgressDialog progressDialog;
    /**
     * Fields marked BindView are filled by LoadWalletGenericWebViewActivity_ViewBinding when
     * ButterKnife.bind runs.
     */
    @BindView(R.id.rl_progress_bar)
    public RelativeLayout rlProgressBar;
    @BindView(R.id.rl_retry)
    public RelativeLayout rlRetry;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public String url;
    public int walletType;
    /**
     * Set on the first success or failure redirect, so later matching URLs do not send the order
     * lookup again.
     */
    public boolean orderHandled = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_conditions_webview);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();

        // Must come after setContentView, because binding looks the views up in the layout;
        // toolbar and tvTitle are used right after.
        ButterKnife.bind(this);
        // A missing extra counts as a shopping wallet.
        walletType = getIntent().getIntExtra("WALLET_TYPE",  WalletHistoryType.SHOPPING.intValue());
        setSupportActionBar(toolbar);

        // Only the SHOPPING value gets the shopping-points title; any other integer gets the
        // add-money title.
        String title = walletType == WalletHistoryType.SHOPPING.intValue()
                ? ResourceUtils.getString(R.string.buy_shopping_points,this)
                : ResourceUtils.getString(R.string.add_money,this);
        tvTitle.setText(title);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow_black);
        url = getIntent().getStringExtra("URL_TO_OPEN");
        baseUrl = getIntent().getStringExtra("BUY_BCOINS_BASE_URL");
        // Both URLs are required, one to load the page and one to look up the order; if either is
        // null or empty, a toast is shown and the screen goes back.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(baseUrl)) {
            showErrorAndExit();
            return;
        }

        webview.getSettings().setDomStorageEnabled(true);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The page may not load http sub-resources while it is served over https.
        webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Cookies are attached only for a logged-in user; without a token the page loads with none
        // of them.
        if (UserPrefs.getInstance().getAuthToken(this) != null) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);

            String url1 = url;
            if (url1 != null) {
                // Each setCookie call sets one name=value pair for this URL, so the session is
                // carried as several separate cookies.
                cookieManager.setCookie(url1, "lang=" + UserPrefs.getInstance().getLanguage(getApplicationContext()).getLanguage_code());
                cookieManager.setCookie(url, "JWT-TOKEN=" + UserPrefs.getInstance().getJwtToken(getApplicationContext()));
                cookieManager.setCookie(url, "X-Auth-Token=" + UserPrefs.getInstance().getAuthToken(getApplicationContext()));
                cookieManager.setCookie(url, "X-Auth-Id=" + UserPrefs.getInstance().getXmppId(getApplicationContext()));
                cookieManager.setCookie(url, "version-code=168");
                cookieManager.setCookie(url, "version-name=3.2.16");
                cookieManager.setCookie(url, "app-name=garrolix");
            } else {
                showErrorAndExit();
            }
        }

        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new NoticeBoardWebViewClient(this, 3));
        loadWalletUrl();
    }

    @OnClick(R.id.btn_retry)
    public void onClick(View view) {
        if(view.getId() == R.id.btn_retry){
            // Both overlays are hidden before the reload, so the page is visible again while it
            // loads.
            rlProgressBar.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
            loadWalletUrl();
        }
    }

    public final void showErrorAndExit() {
        Toast.makeText(this, ResourceUtils.getString(R.string.something_went_wrong,this), Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    /**
     * Adds the user's XMPP id as encodedId to the stored URL and loads the result. For example, a
     * URL whose query is a=1 is loaded with the query a=1&encodedId=<id>. A parse or load failure
     * is logged and closes the screen with a toast.
     */
    public final void loadWalletUrl() {
        try {
            Uri.Builder requestUrlBuilder = Uri.parse(url).buildUpon();
            requestUrlBuilder.appendQueryParameter("encodedId", UserPrefs.getInstance().getXmppId(this));
            webview.loadUrl(requestUrlBuilder.build().toString());
        } catch (Exception e) {
            e.printStackTrace();
            PayBoardIndicApplication.logFirebaseEvent("EXCEPTION_LOADING_LOAD_WALLET_URL");
            showErrorAndExit();
        }
    }

    /**
     * Acts only on URLs containing status=failed or status=success. The order id is the rest of
     * the string after the first "orderId=", so a URL ending in status=success&orderId=AB12 gives
     * AB12.
     */
    public static void handleRedirectUrl(LoadWalletGenericWebViewActivity activity, String url) {
        if (url.contains("status=failed") || url.contains("status=success")) {

            String orderId = url.substring(url.indexOf("orderId=")+8);

            if(activity.orderHandled){
                return;
            }

            activity.orderHandled = true;
            // A client is built for baseUrl on every call, and the response goes to
            // TaskDispatcher.
            ApiClient.getClientForCustomBaseUrl(activity, activity.baseUrl)
                    .create(PayBoardApi.class)
                    .getOrderByOrderId(orderId)
                    .enqueue(new TaskDispatcher(activity, 3));


        }
    }

    /**
     * A null or empty message is replaced by the generic error string before the dialog is shown;
     * EarningsActionCallback is passed to the dialog as its callback.
     */
    public static void showResultMessage(LoadWalletGenericWebViewActivity activity, String message, AppConstants.ResultType type) {
        DialogUtils.showSweetDialog(activity,
                TextUtils.isEmpty(message) ? ResourceUtils.getString(R.string.something_went_wrong,activity)
                : message,
                type,new EarningsActionCallback(activity,0));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes at once, without stepping back through the web history as the back
        // key does.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // The back key first steps through pages opened inside the web view and leaves the
        // activity only when no history remains.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
