package app.data;

import java.util.HashMap;

/**
 * Map helpers; written from app.payment3.CashfreePaymentFragment, which makes a one-entry map for
 * the event log it uploads.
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
