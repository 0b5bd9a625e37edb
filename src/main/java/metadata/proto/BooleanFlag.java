/*
 * Encodes one boolean as the single bit at position b of an int flags word.
 */
package metadata.proto;

import com.fasterxml.jackson.core.f_2;

public final class BooleanFlag extends f_2 {
    public BooleanFlag(int i) {
        super(i, 1);
    }

    public final int k(Boolean obj) {
        // True gives 1 << b and false gives 0. A null Boolean throws on unboxing.
        return obj.booleanValue() ? 1 << this.b : 0;
    }

    public final Boolean readFlag(int i) {
        // For b = 3 and flags 10 (binary 1010), 10 & 8 is nonzero, so the result is true.
        Boolean valueOf = Boolean.valueOf((i & (1 << this.b)) != 0);
        if (valueOf == null) {
            Object[] objArr = new Object[2];
            objArr[0] = "kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$BooleanFlagField";
            objArr[1] = "get";
            String format = String.format("@NotNull method %s.%s must not return null", objArr);
            IllegalStateException illegalStateException = new IllegalStateException(format);
            throw illegalStateException;
        }
        return valueOf;
    }
}
