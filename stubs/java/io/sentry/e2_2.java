package io.sentry;

/** Stand-in for a Sentry internal under an obfuscated name (not in the served 6.4.0): makes a d2_2. */
public interface e2_2 {
    d2_2 g();
}
