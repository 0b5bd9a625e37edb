// Stand-in for a Sentry internal under an obfuscated name (a later Sentry than the served 6.4.0):
// the main-thread checker: x tells whether a thread id is the main thread's.
package io.sentry.util.thread;

public interface a_2 {
    boolean x(long threadId);
}
