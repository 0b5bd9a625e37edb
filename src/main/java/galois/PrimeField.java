/*
 * Represents a prime field identified only by its characteristic. Two instances are equal, and
 * hash alike, whenever their characteristics are equal BigIntegers. It serves as the degree-1 base
 * of ExtensionField.
 */
package galois;

import java.math.BigInteger;

/**
 * A prime field {@code F_p}.
 */
public final class PrimeField implements Field2 {

    public final BigInteger characteristic;

    public PrimeField(BigInteger characteristic) {
        this.characteristic = characteristic;
    }

    @Override
    public int degree() {
        // A prime field is its own base, so its degree is 1.
        return 1;
    }

    @Override
    public BigInteger characteristic() {
        return characteristic;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PrimeField)) return false;
        PrimeField that = (PrimeField) o;
        return this.characteristic.equals(that.characteristic);
    }

    @Override
    public int hashCode() {
        return characteristic.hashCode();
    }
}
