package com.selderix.logging;

import app.logger.LogMessage;

/**
 * Log levels and log events of the ads SDK; LogDispatcher prints an event to each sink whose
 * level priority is at or below the event's.
 */
public final class M91AdsLog {

    private M91AdsLog() {
    }

    public enum LogLevel {
        DEBUG(20),
        INFO(30),
        NONE(70);

        public final int priority;

        LogLevel(int priority) {
            this.priority = priority;
        }

        public int getPriority() {
            return priority;
        }
    }

    /**
     * The SDK's log events. CUSTOM prints the text it is given; the others print a fixed text
     * followed by any parameters.
     */
    public enum AdLogEvent implements LogMessage {
        LOAD_ATTEMPTED(LogLevel.DEBUG, "Ad attempting to load."),
        CUSTOM(LogLevel.DEBUG, null);

        public final LogLevel level;
        private final String message;

        AdLogEvent(LogLevel level, String message) {
            this.level = level;
            this.message = message;
        }

        @Override
        public LogLevel getLevel() {
            return level;
        }

        @Override
        public String format(Object... params) {
            StringBuilder sb = new StringBuilder();
            if (message != null) {
                sb.append(message);
            }
            for (Object param : params) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(param);
            }
            return sb.toString();
        }
    }
}
