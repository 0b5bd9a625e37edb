package curve;

import java.math.BigInteger;

/**
 * Multiplies curve points by scalars (Bouncy Castle's multiplier of the point's curve); the
 * product is in affine form.
 */
public final class PointMultiplier {
    public final int kind;

    public PointMultiplier(int kind) {
        this.kind = kind;
    }

    public PublicKeyInfo multiply(PublicKeyInfo point, BigInteger k) {
        return new PublicKeyInfo(point.point.multiply(k).normalize());
    }
}
