// Stand-in for a Play Core internal under an invented name (Play Core is not served): the install
// state listeners of the update manager. The store's install broadcasts are listened to while at
// least one listener is registered; the store is not rebuilt, so none arrives.
package listeners;

import java.util.HashSet;
import java.util.Set;

import appupdate.UpdateLogger;
import install.StateListener;

public final class ListenerRegistry {
    public final UpdateLogger logger = new UpdateLogger("AppUpdateListenerRegistry");
    public final Set<StateListener> listeners = new HashSet<>();
    /** Whether the install broadcasts are listened to. */
    public boolean listening;

    public void update() {
        listening = !listeners.isEmpty();
    }
}
