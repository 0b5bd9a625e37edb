// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// a flexible type: its lower and upper bounds (a platform type is String..String?); it reads as its
// lower bound.
package kotlin.reflect.jvm.internal.impl.types;

import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;

import java.util.List;

public class y_2 extends c1_2 implements FlexibleTypeMarker {
    public final i0_2 lowerBound;
    public final i0_2 upperBound;

    public y_2(i0_2 lowerBound, i0_2 upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public p0_2 getConstructor() {
        return lowerBound.getConstructor();
    }

    @Override
    public List<s0_2> getArguments() {
        return lowerBound.getArguments();
    }

    @Override
    public boolean isMarkedNullable() {
        return lowerBound.isMarkedNullable();
    }

    @Override
    public String toString() {
        return "(" + lowerBound + ".." + upperBound + ")";
    }
}
