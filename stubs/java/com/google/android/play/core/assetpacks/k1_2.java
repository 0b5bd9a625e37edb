// Stand-in for a Play Asset Delivery internal under an obfuscated name (not served): the asset pack
// service's log (e), the asset pack manager's log of o0_2.
package com.google.android.play.core.assetpacks;

public final class k1_2 {
    public static final o0_2.PackLog e = new o0_2.PackLog();

    private k1_2() {
    }
}
