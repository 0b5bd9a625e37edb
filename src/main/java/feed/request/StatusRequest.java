package feed.request;

import org.bouncycastle.pqc.crypto.mceliece.McElieceKeyParameters;

import org.bouncycastle.pqc.math.linearalgebra.GF2Matrix;

public final class StatusRequest extends McElieceKeyParameters {

    public final int connectTimeout;
    public final int readTimeout;
    public final GF2Matrix sharedKey;

    /**
     * Flagged false with no second argument; keeps its own GF2Matrix wrapper around the one passed
     * in.
     */
    public StatusRequest(final int connectTimeout, final int readTimeout, final GF2Matrix sharedKey) {
        super(false, null);
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.sharedKey = new GF2Matrix(sharedKey);
    }
}
