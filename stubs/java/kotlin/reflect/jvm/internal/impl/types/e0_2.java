// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// the type factory: a flexible type from its bounds (the bound itself when both are one type).
package kotlin.reflect.jvm.internal.impl.types;

public final class e0_2 {
    private e0_2() {
    }

    public static c1_2 a(i0_2 lowerBound, i0_2 upperBound) {
        return lowerBound == upperBound ? lowerBound : new y_2(lowerBound, upperBound);
    }
}
