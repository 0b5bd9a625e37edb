// Stand-in for a Cashfree SDK internal (not served): the net-banking page's remembered-login
// fragment of the web checkout (added under the page by app.dispatch.TaskDispatcher kind 2): the
// option the user picked, its login parameter, the page's URL, the customer id saved for that bank
// (under "NB:" and the page's base URL in the checkout's session store) and the checkout it belongs
// to. The payment gateway is not rebuilt: a login is only counted.
package app.countdown;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import analytics.DeviceEventLogger;

import checkout.ScalarTable;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

public class PaymentLoginTrigger extends Fragment {
    public String selectedOption;
    public String loginParam;
    public CFPaymentActivity activity;
    /** Logins triggered so far. */
    public int logins;
    /** The net-banking page's URL. */
    public String url;
    /** The checkout's stored session (its SessionStore holds the saved customer ids). */
    public ScalarTable table;
    /** The checkout's payment event log. */
    public DeviceEventLogger analytics;
    /** The customer id saved for this bank, or "". */
    public String customerId;
    /** The login id the page offers to remember. */
    public String loginId;
    /** Shows "Remember" and the login id, once the view is built. */
    public TextView titleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        titleView = new TextView(inflater.getContext());
        if (loginId != null) {
            titleView.setText(String.format("Remember %s", loginId));
        }
        return titleView;
    }

    public void onLoginClicked() {
        logins++;
    }
}
