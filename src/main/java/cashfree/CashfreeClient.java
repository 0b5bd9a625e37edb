package cashfree;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import checkout.ScalarTable;
import com.cashfree.pg.ui.simulator.CFUPITestActivity;
import com.cashfree.pg.ui.upi.CFUPIPaymentActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import params.PaymentParams;
import session.SessionTracker;
import util.Messages;

/**
 * Cashfree's payment service of the mini apps' JS bridge: checks an order's details and opens
 * Cashfree's UPI payment screen for it (result with request code 9919). These are the first
 * commit's lines of kind 0 of the merged app.payment.ComponentHolder (whose built copy extends
 * this class), under the name JsBridgeTask gives the service.
 */
public class CashfreeClient {
    // first: the UPI app to pay with ("" for any); second: the payment's ScalarTable.
    public Object first;
    public Object second;
    public int kind;

    public CashfreeClient(int kind) {
        this.kind = kind;
        this.first = "";
        ScalarTable table = new ScalarTable(0);
        this.second = table;
        new SessionTracker(table);
    }

    public final void startUpiPayment(FragmentActivity activity, Map map, String token) {
        // Stage is fixed to PROD, so the test activity branch is never taken here.
        String stage = "PROD".toUpperCase();
        Intent intent;
        if (stage.equals("TEST")) {
            map.put("testUPIPaymentMode", "upi");
            intent = new Intent(activity, CFUPITestActivity.class);
        } else {
            intent = new Intent(activity, CFUPIPaymentActivity.class);
        }
        // An explicit client package in first outranks an appName from the map.
        if (!((String) this.first).equals("")) {
            ScalarTable table = (ScalarTable) this.second;
            String clientPackage = (String) this.first;
            PaymentParams params = (PaymentParams) table.params;
            String value = String.valueOf(clientPackage);
            params.values.put("upiClientPackage", value);
        } else if (map.containsKey("appName")) {
            ScalarTable table = (ScalarTable) this.second;
            Object appName = map.get("appName");
            PaymentParams params = (PaymentParams) table.params;
            String value = String.valueOf(appName);
            params.values.put("upiClientPackage", value);
        }
        List sources = Arrays.asList(new String[]{"flutter-android", "react-native-android", "cordova-android",
                "xamarin-android"});
        // Only the listed wrapper sources are kept; anything else is recorded as app-sdk.
        if (map.containsKey("source") && sources.contains(map.get("source"))) {
            ScalarTable table = (ScalarTable) this.second;
            Object source = map.get("source");
            PaymentParams params = (PaymentParams) table.params;
            String value = String.valueOf(source);
            params.values.put("source", value);
        } else {
            ((PaymentParams) ((ScalarTable) this.second).params).values.put("source", "app-sdk");
        }
        ((PaymentParams) ((ScalarTable) this.second).params).values.put("stage", stage);
        String[] required = {"appId", "orderId", "orderAmount", "customerEmail", "customerPhone"};
        // Stops at the first missing or empty required key and shows an error; values must be
        // strings, or the cast throws.
        for (int i = 0; i < 5; i++) {
            String key = required[i];
            if (!map.containsKey(key) || map.get(key) == null || ((String) map.get(key)).isEmpty()) {
                Messages.showError(activity, key + " not provided");
                return;
            }
        }
        // All map entries are copied after the defaults, so a caller's key overrides source, stage
        // or upiClientPackage set above.
        for (String key : (Set<String>) map.keySet()) {
            ScalarTable table = (ScalarTable) this.second;
            Object value = map.get(key);
            PaymentParams params = (PaymentParams) table.params;
            String text = String.valueOf(value);
            params.values.put(key, text);
        }
        PaymentParams params = (PaymentParams) ((ScalarTable) this.second).params;
        String tokenValue = String.valueOf(token);
        params.values.put("tokenData", tokenValue);
        // The token is stored before this check, so an empty token still ends up in the params.
        if (token.isEmpty()) {
            Messages.showError(activity, "Please provide a valid token");
        } else {
            ((ScalarTable) this.second).attach(activity);
            if ((ScalarTable) this.second != null) {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService("connectivity"))
                        .getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    ((PaymentParams) ((ScalarTable) this.second).params).values.put("network_type", "NOT CONNECTED");
                } else {
                    ScalarTable table = (ScalarTable) this.second;
                    // Type 0 is ConnectivityManager.TYPE_MOBILE; every other connected type is
                    // reported as Wifi.
                    String networkType = activeNetworkInfo.getType() == 0 ? "Mobile" : "Wifi";
                    ((PaymentParams) table.params).values.put("network_type", networkType);
                }
                String packageName = activity.getApplicationContext().getPackageName();
                PaymentParams packageParams = (PaymentParams) ((ScalarTable) this.second).params;
                String packageValue = String.valueOf(packageName);
                packageParams.values.put("package", packageValue);
                String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                PaymentParams idParams = (PaymentParams) ((ScalarTable) this.second).params;
                String idValue = String.valueOf(androidId);
                idParams.values.put("android_id", idValue);
            }
            // The result comes back through onActivityResult with request code 9919.
            activity.startActivityForResult(intent, 9919);
        }
    }
}
