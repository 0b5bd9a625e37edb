package app.auth;

import android.os.Handler;

import com.google.android.gms.common.logging.Logger;

/**
 * Refreshes the signed-in user's token ahead of its expiry (Firebase Auth's token refresher, as
 * app.info.TaskDispatcher's failure kind uses it): the interval in seconds, which backs off after a
 * network failure, when the next refresh is due, and the handler that runs refreshRunnable then.
 */
public final class Token {
    public static final Logger LOG = new Logger("TokenRefresher", "FirebaseAuth:");

    public long refreshSeconds = 30;
    public long nextRefreshMillis;
    public final Handler handler;
    public final Runnable refreshRunnable;

    public Token(Handler handler, Runnable refreshRunnable) {
        this.handler = handler;
        this.refreshRunnable = refreshRunnable;
    }
}
