// Stand-in for a Firebase Realtime Database internal (firebase-database is not served): the path of
// an entry in a tree, as its segments.
package core;

import java.util.Arrays;
import java.util.List;

public final class EntryKey {
    public final List<String> segments;

    public EntryKey(String... segments) {
        this.segments = Arrays.asList(segments);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }
}
