/*
 * Logger whose threshold is fixed to Level.NONE by its only constructor. debug forwards to log at
 * DEBUG, and log and isEnabledFor apply the same enum-order test against that threshold.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.logger.Level;

public final class KoinLogger {

    public final Level level;

    public KoinLogger() {
        final Level level = Level.NONE;
        Intrinsics.checkNotNullParameter(level, "level");
        this.level = level;
    }

    public final void debug(final String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.log(Level.DEBUG, msg);
    }

    public final void log(final Level l, final String s) {
        // The null checks sit inside the test, so a null message is rejected only when its level
        // passes. Output goes to standard error.
        if (this.level.compareTo(l) <= 0) {
            Intrinsics.checkNotNullParameter(l, "level");
            Intrinsics.checkNotNullParameter(s, "msg");
            System.err.println("should not see this - " + l + " - " + s);
        }
    }

    public final boolean isEnabledFor(final Level lvl) {
        Intrinsics.checkNotNullParameter(lvl, "lvl");
        return this.level.compareTo(lvl) <= 0;
    }
}
