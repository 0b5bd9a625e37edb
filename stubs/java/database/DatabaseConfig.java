// Stand-in for a Firebase database internal (firebase-database is not served): the connection's
// context, with the target that raises events and its named loggers.
package database;

import android.util.Log;

import logging.LogWrapper;

public class DatabaseConfig {
    public Object eventTarget;

    public Object getLogger(String name) {
        LogWrapper logger = new LogWrapper(name);
        logger.debugEnabled = Log.isLoggable(name, Log.DEBUG);
        return logger;
    }
}
