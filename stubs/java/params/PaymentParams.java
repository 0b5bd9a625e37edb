// Stand-in for a Cashfree SDK internal (not served): the parameters of one payment, by name.
package params;

import java.util.HashMap;

public class PaymentParams {
    public final HashMap<String, String> values = new HashMap<>();
}
