// Stand-in for a Facebook SDK internal (the SDK is not served): a feature that starts once per
// process (app.dispatch.TaskDispatcher kind 4 checks and sets initialized under the class lock).
package tracking;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ProviderGate {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /** How many times the feature was started; the gate keeps it at one. */
    public static int starts;

    private ProviderGate() {
    }

    public static void initialize() {
        starts++;
    }
}
