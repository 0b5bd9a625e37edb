/*
 * Concrete e1_2 whose shared instance l is built from a fresh d1_2.
 */
package com.google.android.exoplayer2;

public final class f1 extends e1_2 {

    public static final f1 l;

    static {
        d1_2 builder = new d1_2();
        l = new f1(builder);
    }

    public f1(d1_2 builder) {
        super(builder);
    }
}
