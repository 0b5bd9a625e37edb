// Stand-in for a Play Asset Delivery internal (not served under this name): a failure of the asset
// pack service.
package com.google.android.play.core.assetpacks;

public class zzbn extends RuntimeException {
    public zzbn(String message) {
        super(message);
    }
}
