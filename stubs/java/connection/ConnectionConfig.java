// Stand-in for a Firebase Realtime Database internal (the library is not served): what a persistent
// connection is made with: the logger, the two token providers, the executor, whether persistence is
// on, the client id, the app id and the TLS session cache folder.
package connection;

import java.util.concurrent.ScheduledExecutorService;

public final class ConnectionConfig {
    public final Object logger;
    public final Object authTokens;
    public final Object appCheckTokens;
    public final ScheduledExecutorService executor;
    public final boolean persistenceEnabled;
    public final String clientId;
    public final String appId;
    public final String sslCacheDir;

    public ConnectionConfig(Object logger, Object authTokens, Object appCheckTokens, ScheduledExecutorService executor,
                            boolean persistenceEnabled, String clientId, String appId, String sslCacheDir) {
        this.logger = logger;
        this.authTokens = authTokens;
        this.appCheckTokens = appCheckTokens;
        this.executor = executor;
        this.persistenceEnabled = persistenceEnabled;
        this.clientId = clientId;
        this.appId = appId;
        this.sslCacheDir = sslCacheDir;
    }
}
