package feed.request;

import com.google.firebase.messaging.t_2;

import core.FlaggedRequestBase;

import keys.KeyExtra;
import keys.LocalKey;
import keys.RemoteKey;
import keys.SharedKey;

import util.ArrayUtils;

public final class SessionStatusRequest extends FlaggedRequestBase {

    public final int readTimeout;
    public final int connectTimeout;
    public final LocalKey localKey;
    public final RemoteKey remoteKey;
    public final SharedKey sharedKey;
    public final KeyExtra firstExtra;
    public final KeyExtra secondExtra;

    /**
     * The shared key is stored as given, while the key combination on local and remote is computed
     * and then discarded, as is the t_2 instance.
     */
    public SessionStatusRequest(final int connectTimeout, final int readTimeout,
            final LocalKey localKey, final RemoteKey remoteKey,
            final KeyExtra firstExtra, final KeyExtra secondExtra, final SharedKey sharedKey) {
        super(true, null);
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
        this.localKey = localKey;
        this.remoteKey = remoteKey;
        this.sharedKey = sharedKey;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
        ArrayUtils.combine(localKey, remoteKey);
        new t_2(localKey, remoteKey);
    }
}
