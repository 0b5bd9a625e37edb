package dsa;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;

/**
 * A signer of digests into an (r, s) pair over a group of order getOrder(). (Outside Bouncy
 * Castle's packages: its jar is signed, so the JVM loads no other class into them.)
 */
public interface k {
    void init(boolean forSigning, CipherParameters parameters);

    BigInteger[] c(byte[] message);

    boolean d(BigInteger r, BigInteger s, byte[] message);

    BigInteger getOrder();
}
