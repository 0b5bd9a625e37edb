// Stand-in for a Play Asset Delivery internal (not served under this name): the asset pack
// service's calls for a session: a pack's download completed (a), the session ended (zzi), packs
// to remove (zze). No service runs here: the calls are kept in order.
package com.google.android.play.core.assetpacks;

import java.util.ArrayList;
import java.util.List;

public class q1_2 {
    public final List<String> calls = new ArrayList<>();

    public void a(int sessionId, String packName) {
        calls.add("completed " + sessionId + " " + packName);
    }

    public void zzi(int sessionId) {
        calls.add("ended " + sessionId);
    }

    public void zze(List<String> packNames) {
        calls.add("remove " + packNames);
    }
}
