package params;

import java.math.BigInteger;

import curve.PublicKeyInfo;

/**
 * An elliptic-curve domain: the generator G and its order n.
 */
public final class DomainParams {
    public final PublicKeyInfo generator;
    public final BigInteger order;

    public DomainParams(PublicKeyInfo generator, BigInteger order) {
        this.generator = generator;
        this.order = order;
    }
}
