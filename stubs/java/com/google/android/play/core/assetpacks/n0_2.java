// Stand-in for a Play Asset Delivery internal (not served under this name): something that gives
// a value when asked.
package com.google.android.play.core.assetpacks;

public interface n0_2<T> {
    T zza();
}
