// Stand-in for a Play Asset Delivery internal (not served under this name): one slice of an asset
// pack: its id (a), uncompressed hash and size, chunks (d), compression and patch formats.
package com.google.android.play.core.assetpacks;

import java.util.List;

public class m0_2 {
    public final String a;
    public final String hash;
    public final long size;
    public final List<i0_2> d;
    public final int compressionFormat;
    public final int patchFormat;

    public m0_2(String a, String hash, long size, List<i0_2> d, int compressionFormat, int patchFormat) {
        this.a = a;
        this.hash = hash;
        this.size = size;
        this.d = d;
        this.compressionFormat = compressionFormat;
        this.patchFormat = patchFormat;
    }
}
