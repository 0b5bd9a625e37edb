// Stand-in for a Play Asset Delivery internal (not served under this name): where an installed pack
// lies: its folder and its assets folder.
package com.google.android.play.core.assetpacks;

public class r_2 {
    public final String path;
    public final String assetsPath;

    public r_2(String path, String assetsPath) {
        this.path = path;
        this.assetsPath = assetsPath;
    }
}
