package params;

import java.math.BigInteger;

/**
 * An elliptic-curve private key: the scalar d.
 */
public final class PrivateKeyParams extends KeyParams {
    public final BigInteger scalar;

    public PrivateKeyParams(BigInteger scalar, DomainParams domain) {
        super(domain);
        this.scalar = scalar;
    }
}
