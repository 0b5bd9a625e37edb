/*
 * Splits a BigInteger scalar into two parts using the curve parameters held in the supplied
 * settings. At construction it builds a ScalarTable from the domain-reduced curve order with a
 * size argument of 24. split computes r0 and r1 from the bit length and the two rounding
 * constants. It returns the scalar minus (r0·basis00 + r1·basis10) as the first part, and the
 * negation of (r0·basis01 + r1·basis11) as the second.
 */
package crypto;

import config.PayBoardSettings;

import java.math.BigInteger;

import kotlin.reflect.jvm.internal.n0_2;

import ec.CurveDomain;

import precomp.ScalarTable;

import common.CurveParams;

public final class ScalarSplitter implements SupportScreenComposables {
    public final PayBoardSettings curve;
    public final ScalarTable table;

    public ScalarSplitter(CurveDomain curveDomain, PayBoardSettings curveSettings) {
        this.curve = curveSettings;
        this.table = new ScalarTable(curveDomain.reduceScalar((BigInteger) curveSettings.order), 24);
    }

    // Splits the scalar into two parts using the curve's rounding constants and basis vectors.
    public final BigInteger[] split(BigInteger bigInteger) {
        CurveParams curveParams = (CurveParams) this.curve.curveParams;
        int i = curveParams.bitLength;
        BigInteger r0 = n0_2.k(i, bigInteger, (BigInteger) curveParams.roundingA);
        BigInteger r1 = n0_2.k(i, bigInteger, (BigInteger) curveParams.roundingB);
        return new BigInteger[]{bigInteger.subtract(r0.multiply((BigInteger) curveParams.basis00).add(r1.multiply((BigInteger) curveParams.basis10))), r0.multiply((BigInteger) curveParams.basis01).add(r1.multiply((BigInteger) curveParams.basis11)).negate()};
    }
}
