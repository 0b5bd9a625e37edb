// Stand-in for a Play Asset Delivery internal (not served under this name): one session of an
// asset pack download, with its id (a), the app version it is for and its pack's state (c: its
// name c.a, the session's status code c.d).
package com.google.android.play.core.assetpacks;

public class l0_2 {
    public final int a;
    public final int appVersionCode;
    public final k0_2 c;

    public l0_2(int a, int appVersionCode, k0_2 c) {
        this.a = a;
        this.appVersionCode = appVersionCode;
        this.c = c;
    }

    public l0_2(int a, String packName) {
        this(a, 0, new k0_2(packName));
    }
}
