// Stand-in for a Crashlytics internal under an invented name (not served): takes an analytics
// event's bundle.
package analytics;

import android.os.Bundle;

public interface BundleReceiver {

    void logDebugInit(Bundle bundle);
}
