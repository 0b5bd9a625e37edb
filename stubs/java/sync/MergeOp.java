// Stand-in for a Firebase Realtime Database internal (the library is not served): a merge of user
// writes: the node written at each path below the merge's own path.
package sync;

import database.Path;

import java.util.LinkedHashMap;
import java.util.Map;

import snapshot.ConnectionListAdapter;

public final class MergeOp {
    public final LinkedHashMap<Path, ConnectionListAdapter> writes = new LinkedHashMap<>();

    public MergeOp with(Path path, ConnectionListAdapter node) {
        writes.put(path, node);
        return this;
    }

    /** The merge as sent to the server: each path (without its leading slash) with its value. */
    public Map<String, Object> serialize() {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<Path, ConnectionListAdapter> entry : writes.entrySet()) {
            values.put(entry.getKey().toString().substring(1), entry.getValue().exportValue(true));
        }
        return values;
    }
}
