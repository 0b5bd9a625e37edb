// Stand-in for a Cashfree SDK internal (the SDK is not served): the checkout screen a page bridge
// shows the OTP screen for (app.payment2.OtpScreenBridge); com.cashfree.pg.ui.web_checkout.CFPaymentActivity.
package app.payment2;

public interface OtpScreenHost {
}
