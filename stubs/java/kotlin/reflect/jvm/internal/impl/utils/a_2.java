// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// a graph's neighbours for a depth-first walk (B: the nodes next to one).
package kotlin.reflect.jvm.internal.impl.utils;

public interface a_2 {
    Iterable B(Object node);
}
