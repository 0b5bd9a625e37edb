package io.sentry;

/** Stand-in for a Sentry internal under an obfuscated name (not in the served 6.4.0): a thing made by e2_2. */
public interface d2_2 {
}
