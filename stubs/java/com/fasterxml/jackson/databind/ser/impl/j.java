// Stand-in for a Play Core task internal under an obfuscated name (Play Core is not served): a
// task that completes once with a result or an exception; its listeners wait in the queue `d`
// (com.google.android.exoplayer2.b_2 kind 2) until n() runs them after completion.
package com.fasterxml.jackson.databind.ser.impl;

public final class j {
    /** The lock that guards completion (c) and the failure (k). */
    public final Object c = new Object();
    private boolean complete;
    private Object result;
    public Exception k;
    public final Object d = new com.google.android.exoplayer2.b_2(2);

    public void setResult(Object value) {
        synchronized (c) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
        }
        n();
    }

    public void setException(Exception e) {
        synchronized (c) {
            if (complete) {
                return;
            }
            complete = true;
            k = e;
        }
        n();
    }

    public Object getResult() {
        synchronized (c) {
            return result;
        }
    }

    public Object g() {
        return getResult();
    }

    /** The failure, or null while the task is running or after it succeeded. */
    public Exception getException() {
        synchronized (c) {
            return k;
        }
    }

    /** Runs the queued listeners once the task is complete. */
    public void n() {
        synchronized (c) {
            if (!complete) {
                return;
            }
        }
        ((com.google.android.exoplayer2.b_2) d).l(this);
    }
}
