// Stand-in for an ExoPlayer internal under its shrunk name (not public in the served 2.14.2): the
// player's queue of media periods, which tells its analytics collector (c) when the queue changed.
package com.google.android.exoplayer2;

import bridge.ClickListener2;

public final class t1_2 {
    public final ClickListener2 c;

    public t1_2(ClickListener2 c) {
        this.c = c;
    }
}
