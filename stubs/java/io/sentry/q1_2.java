// Stand-in for a Sentry internal under an obfuscated name (a later Sentry than the served 6.4.0):
// the trace data a profiler gives for a finished transaction; no caller calls a member.
package io.sentry;

public class q1_2 {
}
