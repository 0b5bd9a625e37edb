package com.fasterxml.jackson.databind;

/**
 * The tweak of a tweakable block hash's block (Skein's UBI), as app.crypto.GcmCipher kind 2 uses
 * it (built with kind 6): c holds the tweak's two words (the position, and the flags in the high
 * bits of the second), b is set once the position needs more than 64 bits.
 */
public final class n {
    private static final long FIRST = 1L << 62;

    public final int kind;
    public boolean b;
    public Object c;

    public n(int kind) {
        this.kind = kind;
        this.c = new long[2];
    }

    /** Sets or clears the first-block flag. */
    public void h(boolean first) {
        long[] tweak = (long[]) c;
        if (first) {
            tweak[1] |= FIRST;
        } else {
            tweak[1] &= ~FIRST;
        }
    }
}
