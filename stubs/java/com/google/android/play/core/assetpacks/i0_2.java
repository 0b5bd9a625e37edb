// Stand-in for a Play Asset Delivery internal (not served under this name): one chunk of a slice;
// a tells whether its data arrived.
package com.google.android.play.core.assetpacks;

public class i0_2 {
    public boolean a;

    public i0_2(boolean a) {
        this.a = a;
    }
}
