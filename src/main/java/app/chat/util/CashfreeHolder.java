package app.chat.util;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECAlgorithms;

import curve.PublicKeyInfo;

/**
 * Curve sums of products (Bouncy Castle's ECAlgorithms).
 */
public final class CashfreeHolder {
    private CashfreeHolder() {
    }

    /** aP + bQ. */
    public static PublicKeyInfo multiplyAndAdd(PublicKeyInfo p, BigInteger a, PublicKeyInfo q, BigInteger b) {
        return new PublicKeyInfo(ECAlgorithms.sumOfTwoMultiplies(p.point, a, q.point, b));
    }

    /** The second factor that an email action code's answer names, as its text. */
    public static String convert(Object enrollment) {
        return enrollment == null ? null : enrollment.toString();
    }
}
