// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// a definitely not-null type (T & Any): the original type, never nullable.
package kotlin.reflect.jvm.internal.impl.types;

public class n extends i0_2 {
    public final i0_2 original;

    public n(i0_2 original) {
        super(original.getConstructor(), original.getArguments(), false);
        this.original = original;
    }

    @Override
    public String toString() {
        return original + " & Any";
    }
}
