/*
 * Wraps a FlagBits set to test whether any of several flags is set, with equality and hashing
 * taken from the set.
 */
package com.google.android.exoplayer2;

import util.FlagBits;

public final class e2_2 {
    public final FlagBits a;

    public e2_2(FlagBits a) {
        this.a = a;
    }

    /**
     * Stops at the first set bit; with only bit 3 set, a(1, 3) is true, and a() with no values is
     * false.
     */
    public final boolean a(int... values) {
        FlagBits flags = this.a;
        flags.getClass();
        boolean found = false;
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            int value = values[i];
            if (flags.bits.get(value)) {
                found = true;
                break;
            }
            i++;
        }
        return found;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof e2_2)) {
            return false;
        }
        e2_2 other = (e2_2) obj;
        return this.a.equals(other.a);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }
}
