// Stand-in for a Facebook SDK internal (facebook-core's MetadataViewObserver is package-private):
// watches one screen's input fields; each text it handled is kept so it is handled once.
package metadata;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class InputFieldWatcher {
    /** The watcher of each screen, by the screen's hash. */
    public static final HashMap<Integer, InputFieldWatcher> watchers = new HashMap<>();
    public final Set<String> processedTexts = new HashSet<>();
}
