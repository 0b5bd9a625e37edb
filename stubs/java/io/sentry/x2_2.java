// Stand-in for Sentry's SentryOptions under its shrunk name (sentry 6.4.0 is served under the real
// name only): the served options, nothing added.
package io.sentry;

public class x2_2 extends SentryOptions {
}
