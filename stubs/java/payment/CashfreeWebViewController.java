// Stand-in for the Cashfree SDK's web checkout controller (the SDK is not served). The payment
// gateway is not rebuilt: it takes no payment. finishWithResult hands the checkout's result map
// (such as txStatus "Cancelled") back to the screen that opened the checkout and closes it.
package payment;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

public final class CashfreeWebViewController {
    public static final int INITIAL_VALUE = 0;

    private CashfreeWebViewController() {
    }

    public static void finishWithResult(Activity activity, Map<String, String> result) {
        Intent data = new Intent();
        for (Map.Entry<String, String> entry : result.entrySet()) {
            data.putExtra(entry.getKey(), entry.getValue());
        }
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
