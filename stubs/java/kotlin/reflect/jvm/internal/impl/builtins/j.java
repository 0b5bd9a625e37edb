// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here): the built-in types of a
// module.
package kotlin.reflect.jvm.internal.impl.builtins;

public class j {
}
