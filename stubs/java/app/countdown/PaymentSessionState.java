// Stand-in for a Cashfree SDK internal (not served): the OTP auto-fill state of its web checkout
// (com.cashfree.pg.ui.web_checkout.CFPaymentActivity), which app.countdown.CountdownTimer kind 0
// counts down and then submits.
package app.countdown;

import android.widget.TextView;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.cashfree.pg.utils.ApiConstants;

import java.util.Map;

public class PaymentSessionState {

    /** Receives the checkout's payment events. */
    public interface EventListener {
        void onEvent(ApiConstants.PAYMENT_EVENTS event, String source, Map<String, String> extras);
    }

    public final CFPaymentActivity paymentActivity;
    public final String otp;
    public final EventListener eventListener;
    public final TextView autoFillMessageView;
    public boolean isAutoFillCancelled;
    /** Cleared when the user goes back to the checkout's first page (app.dispatch.DialogClickListener). */
    public boolean active = true;

    public PaymentSessionState(CFPaymentActivity paymentActivity, String otp, EventListener eventListener,
                               TextView autoFillMessageView) {
        this.paymentActivity = paymentActivity;
        this.otp = otp;
        this.eventListener = eventListener;
        this.autoFillMessageView = autoFillMessageView;
    }
}
