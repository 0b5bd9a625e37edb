// Stand-in for a Play Asset Delivery internal (not served under this name): the download sessions
// of asset packs by id.
package com.google.android.play.core.assetpacks;

import java.util.HashMap;
import java.util.Map;

public class o0_2 {
    public final Map<Integer, l0_2> d = new HashMap<>();
}
