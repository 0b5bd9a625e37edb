// Stand-in for a Cashfree SDK internal (the SDK is not served): the checkout screen a page bridge
// is told the payment's response (app.payment2.PaymentResponseBridge); com.cashfree.pg.ui.web_checkout.CFPaymentActivity.
package app.payment2;

public interface SupportScreenComposables {
}
