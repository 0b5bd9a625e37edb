package app.logger;

import com.selderix.logging.M91AdsLog;

/** An ad-log event: its level and its text built from the call's parameters (M91AdsLog.AdLogEvent). */
public interface LogMessage {
    M91AdsLog.LogLevel getLevel();

    String format(Object... params);
}
