// Stand-in for a Play Asset Delivery internal (not served under this name): the state of an asset
// pack in a download session: its name (a), version, status code (d), size to download, slices
// (f) and version tag.
package com.google.android.play.core.assetpacks;

import java.util.ArrayList;
import java.util.List;

public class k0_2 {
    public final String a;
    public final long version;
    public int d;
    public final long totalBytes;
    public final List<m0_2> f;
    public final String versionTag;

    public k0_2(String a, long version, int d, long totalBytes, List<m0_2> f, String versionTag) {
        this.a = a;
        this.version = version;
        this.d = d;
        this.totalBytes = totalBytes;
        this.f = f;
        this.versionTag = versionTag;
    }

    public k0_2(String a) {
        this(a, 0, 0, 0, new ArrayList<>(), "");
    }
}
