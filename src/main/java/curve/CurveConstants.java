package curve;

import java.math.BigInteger;

/**
 * Small numbers of the curve code.
 */
public final class CurveConstants {
    public static final BigInteger ZERO = BigInteger.ZERO;
    public static final BigInteger ONE = BigInteger.ONE;

    private CurveConstants() {
    }
}
