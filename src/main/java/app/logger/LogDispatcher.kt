/*
 * Routes formatted log messages to registered sinks, each keyed to its own minimum level, through
 * one shared instance. The default sink is not in the map until setLogLevel adds it.
 */
package app.logger

import androidx.core.util.Pair
import com.selderix.logging.M91AdsLog.LogLevel
import java.util.HashMap

class LogDispatcher {
    @JvmField
    var logLevel = LogLevel.INFO
    val sinks = HashMap<LogSink, LogLevel>()
    val defaultSink: LogSink = DefaultLogSink()

    companion object {
        val instance = LogDispatcher()

        @JvmStatic
        fun log(severity: LogMessage?, vararg params: Any) {
            val stackTraceElement = Thread.currentThread().stackTrace
            // Class and method a few frames up the stack identify the code that asked for the log entry
            val pair = Pair(stackTraceElement[4].className, stackTraceElement[4].methodName)
            // A null message is dropped, though the stack was already read.
            if (severity != null) {
                for (sink in instance.sinks.keys) {
                    // A sink prints when its threshold priority is at most the message's priority;
                    // for example, threshold 2 and message 3 prints.
                    if (instance.sinks[sink] != null && instance.sinks[sink]!!.priority <= severity.getLevel()
                            .priority
                    ) {
                        val first: String = pair.first
                        val second: String = pair.second
                        val log: String? = severity.format(*params)
                        sink.print(first, second, log)
                    }
                }
            }
        }

        @JvmStatic
        fun setLogLevel(level: LogLevel) {
            instance.logLevel = level
            // Replaces any earlier threshold for the default sink; log checks only the map, never
            // logLevel.
            instance.sinks[instance.defaultSink] = level
        }
    }
}
