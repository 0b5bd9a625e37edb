// Stand-in for a Facebook SDK internal (facebook-core keeps its suggested-events handling private):
// an event that the on-device model predicted for a button click is logged, marked as suggested,
// through the served InternalAppEventsLogger; "other" means no event.
package suggest;

import com.facebook.FacebookSdk;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;

public final class SuggestionContext {

    private SuggestionContext() {
    }

    public static void process(String predictedEvent, String buttonText, float[] dense) {
        if (predictedEvent == null || ViewOnClickListener.OTHER_EVENT.equals(predictedEvent)) {
            return;
        }
        new InternalAppEventsLogger(FacebookSdk.getApplicationContext()).logEventFromSE(predictedEvent, buttonText);
    }
}
