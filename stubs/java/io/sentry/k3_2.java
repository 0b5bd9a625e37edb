// Stand-in for a Sentry internal under an obfuscated name (not in the served 6.4.0 under it): held
// by io.sentry.n2_2 kind 27; no caller calls a member.
package io.sentry;

public final class k3_2 {
}
