package io.sentry;

/** Stand-in for a Sentry internal under an obfuscated name (not in the served 6.4.0), handed to i_2.q; no caller calls a member. */
public final class l0_2 {
}
