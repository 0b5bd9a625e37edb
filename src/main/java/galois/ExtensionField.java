/*
 * Describes a finite field built over a base field by a polynomial. Its degree is the base degree
 * times the polynomial's highest exponent, and its characteristic is the base field's. Equality
 * and hashing use both the base field and the polynomial.
 */
package galois;

import java.math.BigInteger;

public final class ExtensionField implements Field2 {
    public final Field2 baseField;
    public final Polynomial polynomial;

    public ExtensionField(PrimeField baseField, Polynomial polynomial) {
        this.baseField = baseField;
        this.polynomial = polynomial;
    }


    @Override
    public int degree() {
        int baseDegree = baseField.degree();
        int[] polyExps = this.polynomial.exponents;
        // The last exponent is the highest only when exponents are increasing, which FieldFactory
        // checks; e.g. {0, 1, 8} over GF(2), degree 1, gives 1 * 8 = 8.
        return baseDegree * polyExps[polyExps.length - 1];
    }

    @Override
    public int hashCode() {
        // Rotating the polynomial hash by 16 bits before the XOR keeps equal hashes for the two
        // parts from cancelling to 0.
        return baseField.hashCode() ^ Integer.rotateLeft(polynomial.hashCode(), 16);
    }

    @Override
    public BigInteger characteristic() {
        return baseField.characteristic();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExtensionField)) return false;
        ExtensionField that = (ExtensionField) o;
        return this.baseField.equals(that.baseField)
                && this.polynomial.equals(that.polynomial);
    }
}
