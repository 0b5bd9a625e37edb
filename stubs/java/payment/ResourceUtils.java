// Stand-in for the A1Pay payment SDK's shared state (the SDK is not served): the parameters and post
// data of the payment its gateway page (a1pay.pgsdk.PGWebView) is to load.
package payment;

import java.util.Map;

public final class ResourceUtils {
    public static Map<String, String> pendingPaymentParams;
    public static String pendingPostData;

    private ResourceUtils() {
    }
}
