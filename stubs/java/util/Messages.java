// Stand-in for a Cashfree SDK internal (not served): tells the user why a payment can't start.
package util;

import android.content.Context;
import android.widget.Toast;

public final class Messages {
    private Messages() {
    }

    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
