// Stand-in for a Facebook SDK internal (facebook-core keeps its Logger's table private): the
// strings that the SDK's log lines hide, by the text they replace.
package attribution;

import java.util.HashMap;

public final class SettingsCache {
    public static final HashMap<String, String> cache = new HashMap<>();

    private SettingsCache() {
    }
}
