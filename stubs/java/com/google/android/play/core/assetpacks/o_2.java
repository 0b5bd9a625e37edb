// Stand-in for a Play Core asset-pack internal (Play Core is not served): the pack service's
// connection that a pack session manager is built on.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public class o_2 {
    public final Context context;

    public o_2(Context context) {
        this.context = context;
    }
}
