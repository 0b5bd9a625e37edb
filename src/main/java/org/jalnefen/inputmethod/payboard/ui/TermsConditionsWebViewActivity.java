package org.jalnefen.inputmethod.payboard.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;
import com.money91.R;

import network.RetrofitProvider;
import okhttp3.ResponseBody;
import resources.ResourceUtils;

import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the terms and conditions in a WebView: the wallet terms (extra "term_conditions_wallet")
 * come from the withdrawal terms request, the privacy policy (extra "privacy_policy") and the app
 * terms are pages of the app's server.
 */
public class TermsConditionsWebViewActivity extends BaseActivity {

    private WebView webView;
    private View progressLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_conditions);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        webView = findViewById(R.id.webview);
        progressLayout = findViewById(R.id.rl_progress_bar);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressLayout.setVisibility(View.GONE);
            }
        });
        progressLayout.setVisibility(View.VISIBLE);

        if (getIntent().getBooleanExtra("term_conditions_wallet", false)) {
            setTitle(ResourceUtils.getString(R.string.terms_n_conditions_small, this));
            loadWalletTerms();
        } else if (getIntent().getBooleanExtra("privacy_policy", false)) {
            webView.loadUrl(ApiClient.BASE_URL + "PayBoard/privacy-policy");
        } else {
            setTitle(ResourceUtils.getString(R.string.terms_n_conditions_small, this));
            webView.loadUrl(ApiClient.BASE_URL + "PayBoard/terms-conditions");
        }
    }

    private void loadWalletTerms() {
        UserPrefs.getInstance();
        String languageCode = UserPrefs.getLanguage(this).getLanguage_code();
        RetrofitProvider.getClient(this).create(PayBoardApi.class)
                .getWithdrawalTermsConditions(languageCode).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (isFinishing()) {
                            return;
                        }
                        String html = null;
                        try {
                            if (response.body() != null) {
                                JSONObject json = new JSONObject(response.body().string());
                                JSONObject data = json.optJSONObject("data");
                                html = (data != null ? data : json).optString("termsAndconditions", null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (html == null) {
                            showError();
                            return;
                        }
                        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (!isFinishing()) {
                            showError();
                        }
                    }
                });
    }

    private void showError() {
        progressLayout.setVisibility(View.GONE);
        webView.loadDataWithBaseURL(null, ResourceUtils.getString(R.string.something_went_wrong, this),
                "text/html", "UTF-8", null);
    }

    /** The toolbar's back arrow closes the screen. */
    public void onClick(View view) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
