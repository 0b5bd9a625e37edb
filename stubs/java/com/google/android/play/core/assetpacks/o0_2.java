// Stand-in for a Play Asset Delivery internal (not served under this name): the download sessions
// of asset packs by id (d), and the pack name a status bundle names (d(bundle)).
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class o0_2 {
    public final Map<Integer, l0_2> d = new HashMap<>();

    public static String d(Bundle bundle) {
        return bundle.getString("pack_name");
    }
}
