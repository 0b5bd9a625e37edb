/*
 * Lets web page JavaScript ask the payment activity to run a scroll task with two integer
 * arguments.
 */
package app.payment2;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import app.dispatch.ScrollTask;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

public final class OtpScreenBridge {
    public final OtpScreenHost activity;

    public OtpScreenBridge(OtpScreenHost activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void showOTPScreen(int first, int second) {
        CFPaymentActivity paymentActivity = (CFPaymentActivity) this.activity;
        // The task runs only when the activity's l.b flag is set, and then only after a 100
        // millisecond delay.
        if (paymentActivity.l.b) {
            (new Handler()).postDelayed(new ScrollTask(paymentActivity, first, second), 100L);
        }

    }
}
