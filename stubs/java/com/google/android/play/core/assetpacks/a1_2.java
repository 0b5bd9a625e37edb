// Stand-in for a Play Asset Delivery internal (not served under this name): the source of the app's
// version code, which the asset pack storage (o_2) keeps the packs of each app version under.
package com.google.android.play.core.assetpacks;

public class a1_2 {
    /** The app's version code; 0 until the app sets it. */
    public long versionCode;

    public long a() {
        return versionCode;
    }
}
