// Stand-in for a Play Asset Delivery internal (not served under this name): a dependency of the
// asset pack manager.
package com.google.android.play.core.assetpacks;

public class a1_2 {
}
