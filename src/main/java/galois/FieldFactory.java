/*
 * Supplies shared GF(2) and GF(3) prime fields. It also builds extension fields of GF(2) from a
 * list of term exponents after checking the list's shape.
 */
package galois;

import java.math.BigInteger;

public abstract class FieldFactory {
    public static final PrimeField GF2 = new PrimeField(BigInteger.valueOf(2));
    public static final PrimeField GF3 = new PrimeField(BigInteger.valueOf(3));

    public static ExtensionField fromPolynomial(int[] exponents) {
        // The lowest exponent must be 0, i.e. the polynomial has a constant term; an empty array
        // throws ArrayIndexOutOfBoundsException here.
        if (exponents[0] != 0) {
            throw new IllegalArgumentException(
                    "Irreducible polynomials in GF(2) must have constant term");
        }

        // Requiring a strict increase also rejects duplicates; {0, 3, 3} fails at index 2.
        for (int i = 1; i < exponents.length; i++) {
            if (exponents[i] <= exponents[i - 1]) {
                throw new IllegalArgumentException(
                        "Polynomial exponents must be montonically increasing");
            }
        }

        Polynomial polynomial = new Polynomial(exponents);

        return new ExtensionField(GF2, polynomial);
    }
}
