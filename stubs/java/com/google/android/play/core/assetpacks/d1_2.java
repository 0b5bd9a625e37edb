// Stand-in for a Play Asset Delivery internal (not served under this name): one progress update of
// an asset pack: its name (a), status (d) and bytes transferred (e).
package com.google.android.play.core.assetpacks;

public class d1_2 {
    public final Object a;
    public final int d;
    public final long e;

    public d1_2(String name, int status, long bytes) {
        this.a = name;
        this.d = status;
        this.e = bytes;
    }
}
