// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here): what stands in for classes
// that the module does not find.
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface v_2 {
}
