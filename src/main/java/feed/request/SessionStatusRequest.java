/*
 * Holds two timeouts, a field and polynomial pair, two permutations and a shared matrix on
 * McElieceKeyParameters. Unlike SessionRequest, it takes sharedKey from the caller instead of
 * deriving it from the field and polynomial.
 */
package feed.request;

import org.bouncycastle.pqc.math.linearalgebra.PolynomialRingGF2m;

import org.bouncycastle.pqc.crypto.mceliece.McElieceKeyParameters;

import org.bouncycastle.pqc.math.linearalgebra.Permutation;
import org.bouncycastle.pqc.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.math.linearalgebra.PolynomialGF2mSmallM;
import org.bouncycastle.pqc.math.linearalgebra.GF2Matrix;

import org.bouncycastle.pqc.math.linearalgebra.GoppaCode;

public final class SessionStatusRequest extends McElieceKeyParameters {

    public final int readTimeout;
    public final int connectTimeout;
    public final GF2mField localKey;
    public final PolynomialGF2mSmallM remoteKey;
    public final GF2Matrix sharedKey;
    public final Permutation firstExtra;
    public final Permutation secondExtra;

    /**
     * The shared key is stored as given, while the key combination on local and remote is computed
     * and then discarded, as is the PolynomialRingGF2m instance.
     */
    public SessionStatusRequest(final int connectTimeout, final int readTimeout,
            final GF2mField localKey, final PolynomialGF2mSmallM remoteKey,
            final Permutation firstExtra, final Permutation secondExtra, final GF2Matrix sharedKey) {
        // McElieceKeyParameters receives true as its private flag and null as its
        // McElieceParameters, so no parameter set is attached.
        super(true, null);
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
        this.localKey = localKey;
        this.remoteKey = remoteKey;
        this.sharedKey = sharedKey;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
        // These two calls run after every field is set. If either throws for the given field and
        // polynomial, the constructor throws and no object is returned.
        GoppaCode.createCanonicalCheckMatrix(localKey, remoteKey);
        new PolynomialRingGF2m(localKey, remoteKey);
    }
}
