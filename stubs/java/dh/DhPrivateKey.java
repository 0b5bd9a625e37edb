// Stand-in for a crypto library internal (Bouncy Castle's, under an invented name): a
// Diffie-Hellman private value x with its parameters.
package dh;

import java.math.BigInteger;

public final class DhPrivateKey {
    public final BigInteger x;
    public final DhParameters parameters;

    public DhPrivateKey(BigInteger x, DhParameters parameters) {
        this.x = x;
        this.parameters = parameters;
    }
}
