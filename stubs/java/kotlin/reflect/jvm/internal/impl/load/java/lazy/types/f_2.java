// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// a raw Java type: a flexible type whose bounds are the raw type's.
package kotlin.reflect.jvm.internal.impl.load.java.lazy.types;

import kotlin.reflect.jvm.internal.impl.types.i0_2;
import kotlin.reflect.jvm.internal.impl.types.y_2;

public class f_2 extends y_2 {
    public f_2(i0_2 lowerBound, i0_2 upperBound) {
        super(lowerBound, upperBound);
    }

    @Override
    public String toString() {
        return "(raw) " + super.toString();
    }
}
