// Stand-in for a Play Asset Delivery internal (not served under this name): holds the context.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public class p1_2 {
    private final Context context;

    public p1_2(Context context) {
        this.context = context;
    }

    public Context a() {
        return context;
    }
}
