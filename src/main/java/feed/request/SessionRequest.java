/*
 * Request parameters that keep two timeouts, a field and polynomial pair, a permutation and a
 * name. The private-key flag of AsymmetricKeyParameter is set true.
 */
package feed.request;

import org.bouncycastle.pqc.math.linearalgebra.PolynomialRingGF2m;

import org.bouncycastle.pqc.math.linearalgebra.Permutation;
import org.bouncycastle.pqc.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.math.linearalgebra.PolynomialGF2mSmallM;
import org.bouncycastle.pqc.math.linearalgebra.GF2Matrix;

import org.bouncycastle.pqc.math.linearalgebra.GoppaCode;

public final class SessionRequest extends NamedRequest {

    public final int connectTimeout;
    public final int readTimeout;
    public final GF2mField localKey;
    public final PolynomialGF2mSmallM remoteKey;
    public final GF2Matrix sharedKey;
    public final Permutation extra;

    public SessionRequest(final int connectTimeout, final int readTimeout, final GF2mField localKey,
            final PolynomialGF2mSmallM remoteKey, final Permutation extra, final String name) {
        super(0, name, true);
        // sharedKey is derived here rather than passed in. It is the canonical check matrix of the
        // Goppa code given by localKey as the field and remoteKey as the polynomial.
        final GF2Matrix sharedKey = GoppaCode.createCanonicalCheckMatrix(localKey, remoteKey);
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.localKey = localKey;
        this.remoteKey = remoteKey;
        this.sharedKey = sharedKey;
        this.extra = extra;
        new PolynomialRingGF2m(localKey, remoteKey);
    }
}
