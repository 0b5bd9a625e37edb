// Stand-in for a Play Core task internal under an invented name (Play Core is not served): the
// completion listeners registered on a task, guarded by lock.
package registry;

import java.util.ArrayList;
import java.util.List;

import tasks.CompletionListener;

public final class ListenerRegistry {
    public final Object lock = new Object();
    public final List<CompletionListener> listeners = new ArrayList<>();
}
