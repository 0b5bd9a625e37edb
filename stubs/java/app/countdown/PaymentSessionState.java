// Stand-in for a Cashfree SDK internal (not served): the OTP auto-fill screen of its web checkout
// (com.cashfree.pg.ui.web_checkout.CFPaymentActivity), shown once when the page asks for it
// (app.dispatch.TaskDispatcher kind 0), which app.countdown.CountdownTimer kind 0 counts down and
// then submits. The payment gateway is not rebuilt: no SMS is read, so no OTP arrives by itself.
package app.countdown;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import analytics.DeviceEventLogger;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

public class PaymentSessionState extends DialogFragment {

    /** The two values the page hands to showOTPScreen (app.payment2.OtpScreenBridge). */
    public final int first;
    public final int second;
    public CFPaymentActivity paymentActivity;
    /** The checkout's payment event log. */
    public DeviceEventLogger eventListener;
    /** The OTP to fill in, once one is read. */
    public String otp;
    public TextView autoFillMessageView;
    public boolean isAutoFillCancelled;
    /** Cleared when the user goes back to the checkout's first page (app.dispatch.DialogClickListener). */
    public boolean active = true;

    public PaymentSessionState() {
        this(0, 0);
    }

    public PaymentSessionState(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        autoFillMessageView = new TextView(inflater.getContext());
        return autoFillMessageView;
    }
}
