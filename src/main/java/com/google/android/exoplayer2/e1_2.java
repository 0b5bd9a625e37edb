/*
 * Immutable value of two longs and three flags copied from a d1_2, compared and hashed over all
 * five. The static block builds an f1 it keeps no reference to and stores a handler in k.
 */
package com.google.android.exoplayer2;

import app.bridge.MultiTypeHandler;

public abstract class e1_2 implements i_2 {
    public static final MultiTypeHandler k;

    static {
        d1_2 builder = new d1_2();
        new f1(builder);
        k = new MultiTypeHandler(1);
    }

    /**
     * Base 36 text: 35 gives z and 36 gives 10.
     */
    public static String a(int value) {
        return Integer.toString(value, 36);
    }

    public final long a;

    public final long b;

    public final boolean c;

    public final boolean d;

    public final boolean j;

    public e1_2(d1_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.j = builder.e;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof e1_2)) {
            return false;
        }
        e1_2 other = (e1_2) obj;
        return this.a == other.a && this.b == other.b && this.c == other.c && this.d == other.d && this.j == other.j;
    }

    @Override
    public final int hashCode() {
        // Folds each long by xoring its high and low halves, then combines the fields with
        // multiplier 31.
        long start = this.a;
        long end = this.b;
        return ((((int) (start ^ (start >>> 32)) * 31 + (int) ((end >>> 32) ^ end)) * 31
                + (this.c ? 1 : 0)) * 31
                + (this.d ? 1 : 0)) * 31 + (this.j ? 1 : 0);
    }
}
