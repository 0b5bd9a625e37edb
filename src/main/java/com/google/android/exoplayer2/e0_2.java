/*
 * Passes its two stored ints a and b to each listener's onSurfaceSizeChanged when invoked.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet;

public final class e0_2 implements ListenerSet.Event {
    public final int a;
    public final int b;

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onSurfaceSizeChanged(this.a, this.b);
    }

    public e0_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
