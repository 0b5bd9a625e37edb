// Stand-in for a Play Core asset-pack internal (Play Core is not served): a provider of a value.
package com.google.android.play.core.assetpacks;

public interface n0_2<T> {
    T zza();
}
