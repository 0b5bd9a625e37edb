// Stand-in for the A1Pay payment SDK's checkout activity (the SDK is not served; payment gateways
// are not rebuilt): it holds the order's parameters, the checksum request and post data built from
// them, and the checksum the app's server answers. It takes no payment.
package a1pay.pgsdk;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

public class PaymentActivity extends Activity {
    /** The order's parameters, in the order they are sent. */
    public final LinkedHashMap<String, String> paymentParams = new LinkedHashMap<>();
    /** The checksum over the parameters, as the checksum server answered. */
    public String checksum;

    /** The checksum request's body: the parameters as a form. */
    public String buildChecksumRequest() {
        return form(paymentParams);
    }

    /** The gateway page's post data: the parameters and their checksum as a form. */
    public String buildPostData() {
        LinkedHashMap<String, String> data = new LinkedHashMap<>(paymentParams);
        data.put("checksum", checksum);
        return form(data);
    }

    private static String form(Map<String, String> params) {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(android.net.Uri.encode(entry.getKey())).append('=')
                    .append(android.net.Uri.encode(entry.getValue()));
        }
        return body.toString();
    }
}
