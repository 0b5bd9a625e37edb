// Stand-in for a data-transport internal that the served transport-runtime keeps private: the log tag
// of a component (its Logging.getTag), called by reflection.
package logtags;

import com.google.android.datatransport.runtime.logging.Logging;

import java.lang.reflect.Method;

public final class LogTags {
    private LogTags() {
    }

    public static String tagFor(String component) {
        try {
            Method method = Logging.class.getDeclaredMethod("getTag", String.class);
            method.setAccessible(true);
            return (String) method.invoke(null, component);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
