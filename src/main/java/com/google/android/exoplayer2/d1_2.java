/*
 * Mutable builder for e1_2 fields; b defaults to Long.MIN_VALUE, and copying from an f1 maps its j
 * to e.
 */
package com.google.android.exoplayer2;

public final class d1_2 {
    public long b;
    public long a;
    public boolean c;
    public boolean d;
    public boolean e;

    public d1_2() {
        this.b = Long.MIN_VALUE;
    }

    public d1_2(f1 source) {
        this.a = source.a;
        this.b = source.b;
        this.c = source.c;
        this.d = source.d;
        this.e = source.j;
    }
}
