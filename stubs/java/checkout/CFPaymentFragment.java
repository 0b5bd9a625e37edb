// Stand-in for a Cashfree SDK internal (not served): the checkout fragment that ends a payment and
// hands its status back. The payment gateway is not rebuilt: no payment is taken, and the status
// it is told is the one handed on (app.dispatch.DialogClickListener kind 1 tells CANCELLED).
package checkout;

import android.app.Activity;
import android.content.Intent;

import android.content.Context;

import androidx.fragment.app.Fragment;

import analytics.DeviceEventLogger;

import app.payment3.CashfreePaymentFragment;

public class CFPaymentFragment extends Fragment {

    /** The checkout's payment event log: its screen's, or one of its own on another screen. */
    public DeviceEventLogger eventLogger;
    /** Set once the payment session is over. */
    public boolean sessionFinished;
    /** The status last handed on. */
    public String txStatus;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CashfreePaymentFragment && ((CashfreePaymentFragment) context).eventTracker != null) {
            eventLogger = ((CashfreePaymentFragment) context).eventTracker;
        } else {
            eventLogger = new DeviceEventLogger(null, null, requireActivity(), "app-sdk");
        }
    }

    /** Ends the fragment's payment session. */
    public static void finishSession(CFPaymentFragment fragment) {
        fragment.sessionFinished = true;
    }

    /** Hands the transaction's status to the screen that started the checkout and closes it. */
    public void onTransactionStatus(String status) {
        txStatus = status;
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_CANCELED, new Intent().putExtra("txStatus", status));
            activity.finish();
        }
    }
}
