package params;

import curve.PublicKeyInfo;

/**
 * An elliptic-curve public key: the point Q = dG.
 */
public final class PublicKeyParams extends KeyParams {
    public final PublicKeyInfo point;

    public PublicKeyParams(PublicKeyInfo point, DomainParams domain) {
        super(domain);
        this.point = point;
    }
}
