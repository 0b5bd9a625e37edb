package galois;

import java.math.BigInteger;

/**
 * A finite field.
 */
public interface Field2 {
    /**
     * Degree over the prime subfield: 1 for a prime field, the product of degrees for an
     * extension.
     */
    int degree();
    BigInteger characteristic();
}
