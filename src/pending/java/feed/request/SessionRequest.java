package feed.request;

import com.google.firebase.messaging.t_2;

import keys.KeyExtra;
import keys.LocalKey;
import keys.RemoteKey;
import keys.SharedKey;

import util.ArrayUtils;

public final class SessionRequest extends NamedRequest {

    public final int connectTimeout;
    public final int readTimeout;
    public final LocalKey localKey;
    public final RemoteKey remoteKey;
    public final SharedKey sharedKey;
    public final KeyExtra extra;

    /**
     * Always encrypted and with header length 0; the shared key is derived from the local and
     * remote keys rather than passed in.
     */
    public SessionRequest(final int connectTimeout, final int readTimeout, final LocalKey localKey,
            final RemoteKey remoteKey, final KeyExtra extra, final String name) {
        super(0, name, true);
        final SharedKey sharedKey = ArrayUtils.combine(localKey, remoteKey);
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.localKey = localKey;
        this.remoteKey = remoteKey;
        this.sharedKey = sharedKey;
        this.extra = extra;
        // Built only for its constructor's side effects; the instance is not kept.
        new t_2(localKey, remoteKey);
    }
}
