// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// a type argument: its type and variance, or a star projection.
package kotlin.reflect.jvm.internal.impl.types;

import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public class s0_2 {
    private final d0_2 type;
    private final TypeVariance variance;
    private final boolean star;

    public s0_2(d0_2 type, TypeVariance variance, boolean star) {
        this.type = type;
        this.variance = variance;
        this.star = star;
    }

    /** Whether this is a star projection. */
    public boolean a() {
        return star;
    }

    public d0_2 getType() {
        return type;
    }

    public TypeVariance getVariance() {
        return variance;
    }

    @Override
    public String toString() {
        if (star) {
            return "*";
        }
        return variance == TypeVariance.INV ? String.valueOf(type) : variance.presentation + " " + type;
    }
}
