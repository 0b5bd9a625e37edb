// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here): the type checker that
// deserialized types are compared with.
package kotlin.reflect.jvm.internal.impl.types.checker;

public interface n {
}
