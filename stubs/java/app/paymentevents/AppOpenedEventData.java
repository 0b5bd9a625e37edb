// Stand-in for a Cashfree SDK internal (the SDK is not served): the extras of the checkout's event
// that it opened a UPI app: its package.
package app.paymentevents;

import java.util.HashMap;

public class AppOpenedEventData extends HashMap<String, String> {

    public AppOpenedEventData(String packageName) {
        put("package", packageName);
    }
}
