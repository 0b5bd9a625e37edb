package io.sentry;

/** Stand-in for a Sentry internal under an obfuscated name (not in the served 6.4.0): takes an l0_2. */
public interface i_2 {
    void q(l0_2 value);
}
