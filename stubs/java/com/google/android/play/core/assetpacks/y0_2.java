// Stand-in for a Play Asset Delivery internal (not served under this name): hands a pack's status
// update to its listener (a).
package com.google.android.play.core.assetpacks;

public class y0_2 {
    public final PackListener a;

    public y0_2(PackListener a) {
        this.a = a;
    }

    /** Told a pack's name, status and byte count. */
    public interface PackListener {
        void a(String packName, int status, long bytes);
    }
}
