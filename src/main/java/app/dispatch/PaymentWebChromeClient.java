package app.dispatch;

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
        // Shows progress while the page loads and hides both indicators once it reaches 100.
        this.activity.k.setProgress(newProgress);
        if (newProgress == 100) {
            // Visibility 8 is View.GONE and 0 is View.VISIBLE.
            this.activity.k.setVisibility(8);
            this.activity.findViewById(R.id.loader).setVisibility(8);
            return;
        }
        // Indicators hidden at 100 are shown again when a new load reports less than 100.
        if (this.activity.k.getVisibility() == 8) {
            this.activity.k.setVisibility(0);
        }
        if (this.activity.findViewById(R.id.loader).getVisibility() != 0) {
            this.activity.findViewById(R.id.loader).setVisibility(0);
        }
    }
}
