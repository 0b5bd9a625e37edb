// Stand-in for a Cashfree SDK internal (the SDK is not served): the checkout screen a page bridge
// lists and opens UPI apps for (app.payment2.UpiAppBridge); com.cashfree.pg.ui.web_checkout.CFPaymentActivity.
package app.payment2;

public interface BurnRewardLoadCallback {
}
