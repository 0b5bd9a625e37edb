// Stand-in for a Play Core task internal under an obfuscated name (Play Core is not served): a
// task that completes once with a result or an exception; its listeners wait in the queue `d`
// (com.google.android.exoplayer2.b_2 kind 2) until n() runs them after completion.
package com.fasterxml.jackson.databind.ser.impl;

public final class j {
    private final Object lock = new Object();
    private boolean complete;
    private Object result;
    private Exception exception;
    public final Object d = new com.google.android.exoplayer2.b_2(2);

    public void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
        }
        n();
    }

    public void setException(Exception e) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            exception = e;
        }
        n();
    }

    public Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    /** The failure, or null while the task is running or after it succeeded. */
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** Runs the queued listeners once the task is complete. */
    public void n() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        ((com.google.android.exoplayer2.b_2) d).l(this);
    }
}
