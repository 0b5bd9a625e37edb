// Stand-in for a Firebase database internal (firebase-database is not served): a path in the data
// tree, its keys from the root down; popFront gives the path below its first key.
package database;

import java.util.ArrayList;
import java.util.List;

import snapshot.ChildKey;

public class Path {
    public static final Path EMPTY = new Path("");

    public final List<String> keys = new ArrayList<>();

    public Path(String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    /** The first key, or null for the empty path. */
    public ChildKey getFront() {
        return keys.isEmpty() ? null : new ChildKey(keys.get(0));
    }

    /** The path without its first key; the empty path stays empty. */
    public Path popFront() {
        Path rest = new Path("");
        if (!keys.isEmpty()) {
            rest.keys.addAll(keys.subList(1, keys.size()));
        }
        return rest;
    }

    public Path child(ChildKey key) {
        Path path = new Path("");
        path.keys.addAll(keys);
        path.keys.add(key.key);
        return path;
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
