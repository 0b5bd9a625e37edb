package feed.request;

import core.FlaggedRequestBase;

import keys.SharedKey;

public final class StatusRequest extends FlaggedRequestBase {

    public final int connectTimeout;
    public final int readTimeout;
    public final SharedKey sharedKey;

    /**
     * Flagged false with no second argument; keeps its own SharedKey wrapper around the one passed
     * in.
     */
    public StatusRequest(final int connectTimeout, final int readTimeout, final SharedKey sharedKey) {
        super(false, null);
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.sharedKey = new SharedKey(sharedKey);
    }
}
