// Stand-in for a crypto library internal (Bouncy Castle's Diffie-Hellman key helper, under an
// invented name): picks the private value x.
package dh;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class DhKeyHelper {
    public static final BigInteger ONE = BigInteger.ONE;
    private static final BigInteger TWO = BigInteger.valueOf(2);

    private DhKeyHelper() {
    }

    /** A random x: of exactly l bits when l is set, else in [2, p - 2]. */
    public static BigInteger calculatePrivate(SecureRandom random, DhParameters params) {
        if (params.l > 0) {
            return new BigInteger(params.l - 1, random).setBit(params.l - 1);
        }
        BigInteger max = params.p.subtract(TWO);
        BigInteger x;
        do {
            x = new BigInteger(max.bitLength(), random);
        } while (x.compareTo(TWO) < 0 || x.compareTo(max) > 0);
        return x;
    }
}
