// Stand-in for a Play Asset Delivery internal (not served): the asset pack manager over the app's
// context (app.info.TaskDispatcher makes it).
package com.google.android.play.core.assetpacks;

import android.content.Context;

public class c0_2 {
    public final Context context;

    public c0_2(Context context) {
        this.context = context;
    }
}
