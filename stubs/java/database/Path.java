// Stand-in for a Firebase database internal (firebase-database is not served): a path in the data
// tree, its keys from the root down.
package database;

import java.util.ArrayList;
import java.util.List;

public class Path {
    public final List<String> keys = new ArrayList<>();

    public Path(String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    public ArrayList<String> asList() {
        return new ArrayList<>(keys);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && keys.equals(((Path) o).keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}
