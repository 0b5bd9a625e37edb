/*
 * Represents a polynomial as the array of exponents of its nonzero terms, with equality and
 * hashing by array contents.
 */
package galois;

import java.util.Arrays;

public final class Polynomial {
    /**
     * Exponents of the polynomial's terms, in increasing order.
     */
    public final int[] exponents;

    public Polynomial(int[] exponents) {
        // Cloning means later changes to the caller's array don't alter this polynomial's terms or
        // hash.
        this.exponents = exponents.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Polynomial)) return false;
        Polynomial that = (Polynomial) o;
        return Arrays.equals(this.exponents, that.exponents);
    }

    @Override
    public int hashCode() {
        return org.bouncycastle.util.Arrays.hashCode(exponents);
    }
}
