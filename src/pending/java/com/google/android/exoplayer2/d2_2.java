/*
 * Holds a FlagBits value with equality and hash code delegated to it; the static block calls b on
 * a new n built with 2 and keeps no result.
 */
package com.google.android.exoplayer2;

import util.FlagBits;

public final class d2_2 implements i_2 {

    static {
        new com.fasterxml.jackson.databind.n(2).b();
    }

    public final FlagBits a;

    public d2_2(FlagBits a) {
        this.a = a;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof d2_2)) {
            return false;
        }
        d2_2 other = (d2_2) obj;
        return a.equals(other.a);
    }

    @Override
    public final int hashCode() {
        return a.hashCode();
    }
}
