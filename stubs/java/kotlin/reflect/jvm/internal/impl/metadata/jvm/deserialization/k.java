// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here): the registry of the JVM
// metadata's protobuf extensions (a).
package kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization;

public final class k {
    public static final k a = new k();

    private k() {
    }
}
