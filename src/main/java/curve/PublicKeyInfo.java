package curve;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

/**
 * A point of an elliptic curve (Bouncy Castle's ECPoint) with its x coordinate.
 */
public final class PublicKeyInfo {
    public final ECPoint point;
    public final ECFieldElement x;

    public PublicKeyInfo(ECPoint point) {
        this.point = point;
        this.x = point.getXCoord();
    }

    /** Throws unless the point is in affine form, the form x is read in. */
    public void checkNormalized() {
        if (!point.isNormalized()) {
            throw new IllegalStateException("point not in normal form");
        }
    }

    public PublicKeyInfo normalize() {
        return new PublicKeyInfo(point.normalize());
    }

    public boolean isInfinity() {
        return point.isInfinity();
    }
}
