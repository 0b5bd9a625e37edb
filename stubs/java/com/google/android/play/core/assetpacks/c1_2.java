// Stand-in for a Play Core asset-pack internal (Play Core is not served): a pack component built on
// the service connection and a lazy provider of its manager.
package com.google.android.play.core.assetpacks;

import playcore.ValueProvider;

public class c1_2 {
    public final o_2 connection;
    public final ValueProvider<?> manager;

    public c1_2(o_2 connection, ValueProvider<?> manager) {
        this.connection = connection;
        this.manager = manager;
    }
}
