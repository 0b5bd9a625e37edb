// Stand-in for a Facebook SDK internal that the served facebook-core keeps private: the app-events
// activity lifecycle tracker's state: how many activities are resumed, the current session and the app id it is logged
// for, and the pending end-of-session task with its lock (app.dispatch.TaskDispatcher kind 3 ends it).
package session;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionState {
    public static final AtomicInteger activeCount = new AtomicInteger(0);
    /** The current session (facebook-core's SessionInfo), or null when none runs. */
    public static volatile Object sessionKey;
    /** The app id the session is logged for. */
    public static volatile String sessionTimeout;
    public static final Object lock = new Object();
    /** The scheduled end of the session, or null. */
    public static ScheduledFuture<?> pending;

    private SessionState() {
    }
}
