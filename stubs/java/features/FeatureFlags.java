// Stand-in for a Facebook SDK internal (the SDK is not served): the gatekeepers fetched for each app
// id. Nothing is fetched here, so a gatekeeper holds only what was set, else the default.
package features;

import java.util.HashMap;
import java.util.Map;

public final class FeatureFlags {
    private static final Map<String, Map<String, Boolean>> gatekeepers = new HashMap<>();

    private FeatureFlags() {
    }

    public static synchronized void set(String name, String appId, boolean value) {
        Map<String, Boolean> values = gatekeepers.get(appId);
        if (values == null) {
            values = new HashMap<>();
            gatekeepers.put(appId, values);
        }
        values.put(name, value);
    }

    public static synchronized boolean isEnabled(String name, String appId, boolean defaultValue) {
        Map<String, Boolean> values = gatekeepers.get(appId);
        Boolean value = values == null ? null : values.get(name);
        return value == null ? defaultValue : value;
    }
}
