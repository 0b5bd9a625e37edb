package feed.request;

import org.bouncycastle.pqc.math.linearalgebra.GF2Matrix;

public final class PlainRequest extends NamedRequest {

    public final int connectTimeout;
    public final int readTimeout;
    public final GF2Matrix sharedKey;

    /**
     * Always unencrypted; the shared key is wrapped in a new GF2Matrix instead of holding the
     * caller's instance.
     */
    public PlainRequest(final int connectTimeout, final int readTimeout, final GF2Matrix sharedKey,
            final String name) {
        super(0, name, false);
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.sharedKey = new GF2Matrix(sharedKey);
    }
}
