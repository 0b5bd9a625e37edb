// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here): the metadata's table
// of strings, read by index.
package kotlin.reflect.jvm.internal.impl.metadata;

import java.util.ArrayList;
import java.util.List;

public final class ProtoBuf$StringTable {
    private final List<String> strings;

    public ProtoBuf$StringTable(List<String> strings) {
        this.strings = new ArrayList<>(strings);
    }

    public String getString(int index) {
        return strings.get(index);
    }
}
