package feed.request;

import keys.SharedKey;

public final class PlainRequest extends NamedRequest {

    public final int connectTimeout;
    public final int readTimeout;
    public final SharedKey sharedKey;

    /**
     * Always unencrypted; the shared key is wrapped in a new SharedKey instead of holding the
     * caller's instance.
     */
    public PlainRequest(final int connectTimeout, final int readTimeout, final SharedKey sharedKey,
            final String name) {
        super(0, name, false);
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.sharedKey = new SharedKey(sharedKey);
    }
}
