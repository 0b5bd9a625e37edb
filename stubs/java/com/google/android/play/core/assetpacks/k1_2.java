// Stand-in for a Play Asset Delivery internal (not served under this name): the sync of the stored
// packs with the asset pack service (app.dispatch.TaskDispatcher kind 13): the storage a, the
// provider b of the service and d of the executor; e logs its failures.
package com.google.android.play.core.assetpacks;

import logs.LogSink;

import provider.Provider;

public class k1_2 {
    public static final LogSink e = new LogSink("AssetPackManager");
    public final o_2 a;
    public final Provider b;
    public final Provider d;

    public k1_2(o_2 storage, Provider service, Provider executor) {
        this.a = storage;
        this.b = service;
        this.d = executor;
    }
}
