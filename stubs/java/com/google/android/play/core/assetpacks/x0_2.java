// Stand-in for a Play Asset Delivery internal (not served under this name): one status update of
// an asset pack: its name (a), status (c) and bytes downloaded (d).
package com.google.android.play.core.assetpacks;

public class x0_2 {
    public final Object a;
    public final int c;
    public final long d;

    public x0_2(String name, int status, long bytes) {
        this.a = name;
        this.c = status;
        this.d = bytes;
    }
}
