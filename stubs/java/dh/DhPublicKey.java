// Stand-in for a crypto library internal (Bouncy Castle's, under an invented name): a
// Diffie-Hellman public value y = g^x mod p with its parameters.
package dh;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public final class DhPublicKey extends AsymmetricKeyParameter {
    public final BigInteger y;
    public final DhParameters parameters;

    public DhPublicKey(BigInteger y, DhParameters parameters) {
        super(false);
        this.y = y;
        this.parameters = parameters;
    }
}
