// Stand-in for a Sentry internal under an obfuscated name (a later Sentry than the served 6.4.0):
// a transaction a profiler is told of; no caller calls a member.
package io.sentry;

public class b3_2 {
}
