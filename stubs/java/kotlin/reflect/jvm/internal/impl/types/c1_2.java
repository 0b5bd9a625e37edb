// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// a type that wraps no other (a simple or a flexible type).
package kotlin.reflect.jvm.internal.impl.types;

public abstract class c1_2 extends d0_2 {
    @Override
    public c1_2 unwrap() {
        return this;
    }
}
