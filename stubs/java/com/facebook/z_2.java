// Stand-in for a Facebook SDK internal under an R8 name: whether the SDK logs app events by itself,
// from the served FacebookSdk.
package com.facebook;

public final class z_2 {

    private z_2() {
    }

    public static boolean a() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }
}
