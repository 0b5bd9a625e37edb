// Stand-in for a Play Asset Delivery internal (not served under this name): the asset pack
// manager of a context; no asset packs are delivered here.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public class o_2 {
    public final Context context;
    public final a1_2 dependency;

    public o_2(Context context, a1_2 dependency) {
        this.context = context;
        this.dependency = dependency;
    }
}
