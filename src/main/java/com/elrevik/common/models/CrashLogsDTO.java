/*
 * Pairs a CrashLogType with stack trace text. Both stay null until set, and without annotations
 * Gson uses the keys "logType" and "stackTrace".
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class CrashLogsDTO implements Serializable {
    private CrashLogType logType;
    private String stackTrace;

    public CrashLogType getLogType() {
        return logType;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public void setLogType(CrashLogType logType) {
        this.logType = logType;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }
}
