/*
 * Fills three static Hashtables once in the static initializer and offers a hex-to-BigInteger
 * helper. Each curve is entered in all three tables, and curvesByName is keyed by g_2.d of the
 * curve's name. sm2p256v1 is paired with holder p1, while wapip192v1 gets p2.
 */
package crypto.curves;

import java.math.BigInteger;
import java.util.Hashtable;

import codec2.HexCodec;

import identifiers.CurveIdentifier;

import org.bouncycastle.util.g_2;

import params.CurveParametersHolder;

/**
 * Registry of the wapip192v1 and sm2p256v1 curves: curve identifiers by name, names by curve identifier and parameter
 * holders by curve identifier.
 */

public abstract class CurveRegistry {

    public static final Hashtable parametersByCurve;
    public static final Hashtable curvesByName;
    public static final Hashtable namesByCurve;

    static {
        final CurveParametersHolder p1 = new CurveParametersHolder(1);
        final CurveParametersHolder p2 = new CurveParametersHolder(2);
        curvesByName = new Hashtable();
        parametersByCurve = new Hashtable();
        namesByCurve = new Hashtable();
        final CurveIdentifier wapip192v1 = SupportScreenComposables.WAPIP192V1;
        curvesByName.put(g_2.d("wapip192v1"), wapip192v1);
        namesByCurve.put(wapip192v1, "wapip192v1");
        parametersByCurve.put(wapip192v1, p2);
        final CurveIdentifier sm2p256v1 = SupportScreenComposables.SM2P256V1;
        curvesByName.put(g_2.d("sm2p256v1"), sm2p256v1);
        namesByCurve.put(sm2p256v1, "sm2p256v1");
        parametersByCurve.put(sm2p256v1, p1);
    }

    public static BigInteger toBigInteger(String hex) {
        // Signum 1 keeps the result non-negative even when the first byte has its top bit set, so
        // a single byte 0xFF gives 255 rather than -1.
        return new BigInteger(1, HexCodec.decodeWhole(hex));
    }
}
