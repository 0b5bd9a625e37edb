// Stand-in for the Facebook SDK's crash handler (a crash reporter is not rebuilt): keeps the crashes
// it sees as pending reports and hands each on to the handler that was there before; no report is
// sent, so sending drops them.
package crash;

import java.util.ArrayList;
import java.util.List;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler instance;
    public static final List<Throwable> pending = new ArrayList<>();
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public static synchronized void sendPendingReports() {
        pending.clear();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        synchronized (CrashHandler.class) {
            pending.add(error);
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
