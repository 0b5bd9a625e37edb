// Stand-in for a sentry-android internal under its shrunk name (not served): a static read only to
// make sure the class is loaded; it carries no state.
package io.sentry.android.core;

public final class a_2 {
    public static int y;

    private a_2() {
    }
}
