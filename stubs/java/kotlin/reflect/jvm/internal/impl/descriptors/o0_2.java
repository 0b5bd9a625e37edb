// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// a type parameter's descriptor (a type constructor may stand for one).
package kotlin.reflect.jvm.internal.impl.descriptors;

public class o0_2 {
    public final String name;

    public o0_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
