// Stand-in for a Play Asset Delivery internal (not served under this name): hands a pack's progress
// update to its listener (a).
package com.google.android.play.core.assetpacks;

public class e1_2 {
    public final y0_2.PackListener a;

    public e1_2(y0_2.PackListener a) {
        this.a = a;
    }
}
