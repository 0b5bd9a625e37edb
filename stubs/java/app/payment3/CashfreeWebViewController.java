// Stand-in for the Cashfree SDK's web checkout controller (the SDK is not served; the payment
// gateway is not rebuilt and takes no payment): its progress dialog, whether a verification runs,
// the events it logs and the error it shows.
package app.payment3;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.cashfree.pg.utils.ApiConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CashfreeWebViewController {
    public final Activity activity;
    public final ProgressDialog progressDialog;
    public boolean processing;
    public final Analytics analytics = new Analytics();

    public CashfreeWebViewController(Activity activity) {
        this.activity = activity;
        this.progressDialog = new ProgressDialog(activity);
    }

    public void showError(String message, boolean finish) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        if (finish) {
            activity.finish();
        }
    }

    /** The checkout's event log. */
    public static final class Analytics {
        public final List<String> events = new ArrayList<>();

        public void trackEvent(ApiConstants.PAYMENT_EVENTS event, String source, Map<String, String> params) {
            events.add(event + " " + params);
        }
    }
}
