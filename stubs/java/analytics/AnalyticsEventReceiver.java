// Stand-in for a Firebase Crashlytics internal (Crashlytics is not served): takes the analytics
// events the crash reporter listens to.
package analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {

    void onEvent(Bundle params, String name);
}
