// Stand-in for a Play Asset Delivery internal (not served under this name): a state-update
// broadcast of the asset pack service on its way to the registered listeners (b), with the
// context it came in (c).
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.content.Intent;

public class r0_2 {
    public final Receiver b;
    public final Context c;

    public r0_2(Receiver b, Context c) {
        this.b = b;
        this.c = c;
    }

    /** Takes a state-update broadcast. */
    public interface Receiver {
        void a(Context context, Intent intent);
    }
}
