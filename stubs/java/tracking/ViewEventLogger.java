// Stand-in for a Facebook SDK internal (the SDK is not served): logs a view's text as a viewed
// content event of its screen. No app-events service is reached: the events are kept in order.
package tracking;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import text.TextExtractor;

public final class ViewEventLogger {
    /** Each event logged, as "screen: text". */
    public static final List<String> events = new ArrayList<>();

    private ViewEventLogger() {
    }

    public static synchronized void logView(View view, View rootView, String screenName) {
        events.add(screenName + ": " + TextExtractor.extractText(view));
    }
}
