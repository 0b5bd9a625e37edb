package app.data;

import java.util.HashMap;

/**
 * Map helpers; app.payment3.CashfreePaymentFragment makes a one-entry map with them for the event
 * log it uploads.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /** A new HashMap holding only key -> value. */
    public static HashMap hashMapOf(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
