// Stand-in for a Facebook SDK internal that the served facebook-core keeps private: suggested
// events, which start once per process (app.dispatch.TaskDispatcher kind 4 checks and sets
// initialized under the class lock). Both hand on to facebook-core's SuggestedEventsManager by
// reflection: initialized is its enabled flag, initialize its start.
package tracking;

import com.facebook.appevents.suggestedevents.SuggestedEventsManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProviderGate {
    public static final AtomicBoolean initialized = enabledFlag();

    private ProviderGate() {
    }

    public static void initialize() {
        try {
            Method method = SuggestedEventsManager.class.getDeclaredMethod("initialize");
            method.setAccessible(true);
            method.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static AtomicBoolean enabledFlag() {
        try {
            Field field = SuggestedEventsManager.class.getDeclaredField("enabled");
            field.setAccessible(true);
            return (AtomicBoolean) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
