package com.fasterxml.jackson.core;

/**
 * Base of the app's flag fields (a copy of kotlin-reflect's Flags.FlagField that the release build's
 * optimizer placed in this package; no Jackson code): a field of {@code a} bits at bit offset
 * {@code b} of an int of flags.
 */
public abstract class f_2 {
    public final int a;
    public final int b;

    public f_2(int offset, int bitWidth) {
        this.b = offset;
        this.a = bitWidth;
    }
}
