// Stand-in for a Cashfree SDK internal (not served): the checkout's payment event log, which the
// checkout's screens write to as the user moves through them. It keeps the events in order.
package com.cashfree.pg.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EventLogger {

    /** Each event logged so far, as "EVENT source". */
    public final List<String> events = new ArrayList<>();

    /** Logs one payment event, from the given source, with its extras (may be null). */
    public void a(ApiConstants.PAYMENT_EVENTS event, String source, Map<String, String> extras) {
        events.add(event + " " + source);
        Log.d("CFEventLogger", event + " from " + source + (extras != null ? " " + extras : ""));
    }
}
