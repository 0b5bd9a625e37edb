/*
 * Wraps a concurrent map that the constructor creates empty, delegating equality, hashing and
 * printing to the map's contents.
 */
package settings;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Properties2 {
    public final Map data;

    public Properties2() {
        // ConcurrentHashMap allows concurrent access from several threads but throws
        // NullPointerException on null keys or values.
        data = new ConcurrentHashMap<>();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Properties2)) return false;
        Properties2 that = (Properties2) o;
        return Intrinsics.areEqual(data, that.data);
    }

    @Override
    public int hashCode() {
        Map data = this.data;
        return data != null ? data.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Properties(data=" + data + ")";
    }
}
