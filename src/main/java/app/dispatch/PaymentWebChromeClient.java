/*
 * Drives the checkout activity's progress bar and loader from the web view's page-load progress.
 * Below 100 both are made visible, and at exactly 100 both are hidden.
 */
package app.dispatch;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.money91.R;

public final class PaymentWebChromeClient extends WebChromeClient {

    public final CFPaymentActivity activity;

    public PaymentWebChromeClient(CFPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        this.activity.k.setProgress(newProgress);
        // At 100 the method returns early, so the visibility checks below are skipped and the bar
        // stays hidden.
        if (newProgress == 100) {
            this.activity.k.setVisibility(View.GONE);
            this.activity.findViewById(R.id.loader).setVisibility(View.GONE);
            return;
        }
        // Changes visibility only when needed, so repeated progress callbacks such as 30, 60 and
        // 90 leave an already shown view alone.
        if (this.activity.k.getVisibility() == View.GONE) {
            this.activity.k.setVisibility(View.VISIBLE);
        }
        if (this.activity.findViewById(R.id.loader).getVisibility() != View.VISIBLE) {
            this.activity.findViewById(R.id.loader).setVisibility(View.VISIBLE);
        }
    }
}
