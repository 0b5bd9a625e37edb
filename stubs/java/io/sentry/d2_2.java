// Stand-in for a Sentry internal under its shrunk name (not in the served jar): the Android
// integration's shared instance, only held.
package io.sentry;

public final class d2_2 {
}
