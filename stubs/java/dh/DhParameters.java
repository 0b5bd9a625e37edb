// Stand-in for a crypto library internal (Bouncy Castle's Diffie-Hellman parameters, under an
// invented name): the prime modulus p, the generator g and the private value's bit length l
// (0: any value below p).
package dh;

import java.math.BigInteger;

public final class DhParameters {
    public final BigInteger p;
    public final BigInteger g;
    public final int l;

    public DhParameters(BigInteger p, BigInteger g, int l) {
        this.p = p;
        this.g = g;
        this.l = l;
    }
}
