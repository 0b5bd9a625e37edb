// Stand-in for the Facebook SDK's internal event logger under an R8 name: hands the event on to the
// served InternalAppEventsLogger.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public final class i_2 {
    private final InternalAppEventsLogger logger;

    public i_2(Context context, String applicationId) {
        logger = new InternalAppEventsLogger(context, applicationId);
    }

    /** Logs the event name with its parameters. */
    public void c(Bundle parameters, String eventName) {
        logger.logEventImplicitly(eventName, parameters);
    }
}
