// Stand-in for a Cashfree SDK internal (not served): the net-banking page's login trigger, the
// option the user picked, its login parameter and the checkout it belongs to. The payment gateway
// is not rebuilt: a login is only counted.
package app.countdown;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

public class PaymentLoginTrigger {
    public String selectedOption;
    public String loginParam;
    public CFPaymentActivity activity;
    /** Logins triggered so far. */
    public int logins;

    public void onLoginClicked() {
        logins++;
    }
}
