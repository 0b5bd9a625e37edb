// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here): what finds a class's
// metadata in the module's binary classes.
package kotlin.reflect.jvm.internal.impl.load.kotlin;

public interface k {
}
