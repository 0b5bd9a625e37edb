// Stand-in for a Firebase database internal (firebase-database is not served): a tree of values
// keyed by path.
package tree;

import database.Path;

import java.util.HashMap;
import java.util.Map;

public class ImmutableTree {
    private final Map<Path, Object> values = new HashMap<>();

    public ImmutableTree set(Path path, Object value) {
        values.put(path, value);
        return this;
    }

    public Object get(Path path) {
        return values.get(path);
    }
}
