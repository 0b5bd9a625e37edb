// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// a type as its metadata proto gives it, with the extensions set on it (m: whether one is set).
package kotlin.reflect.jvm.internal.impl.metadata;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class ProtoBuf$Type {
    private final Set<Object> extensions;

    public ProtoBuf$Type(Object... extensions) {
        this.extensions = new HashSet<>(Arrays.asList(extensions));
    }

    public boolean m(Object extension) {
        return extensions.contains(extension);
    }
}
