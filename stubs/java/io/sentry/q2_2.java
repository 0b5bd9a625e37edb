package io.sentry;

/** Stand-in for a Sentry internal under an obfuscated name (not in the served 6.4.0): the d2_2 that does nothing. */
public final class q2_2 implements d2_2 {
}
