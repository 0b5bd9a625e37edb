// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here): what loads the annotations
// and constants of binary classes.
package kotlin.reflect.jvm.internal.impl.load.kotlin;

public interface i_2 {
}
