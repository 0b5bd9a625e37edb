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

    /** Reads up to length bytes into the buffer at offset, stopping at the end of the stream; the count read. */
    public static int readFully(java.io.InputStream in, byte[] buffer, int offset, int length) throws java.io.IOException {
        int total = 0;
        while (total < length) {
            int read = in.read(buffer, offset + total, length - total);
            if (read < 0) {
                break;
            }
            total += read;
        }
        return total;
    }
}
