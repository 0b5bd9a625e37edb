// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here): the Java classes' lazy
// package fragment provider.
package kotlin.reflect.jvm.internal.impl.load.java.lazy;

public interface f_2 {
}
