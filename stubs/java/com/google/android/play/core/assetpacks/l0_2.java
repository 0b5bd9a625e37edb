// Stand-in for a Play Core asset-pack internal (Play Core is not served): one pack session, with
// its state (c.d is the session's status code).
package com.google.android.play.core.assetpacks;

public class l0_2 {
    public final State c = new State();

    public static final class State {
        public int d;
    }
}
