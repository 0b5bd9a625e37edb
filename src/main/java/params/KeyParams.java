package params;

/**
 * An elliptic-curve key over its domain.
 */
public abstract class KeyParams extends AsymmetricKey {
    public final DomainParams domain;

    protected KeyParams(DomainParams domain) {
        this.domain = domain;
    }
}
