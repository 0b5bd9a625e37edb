// Stand-in for a Play Asset Delivery internal (not served under this name): the asset pack
// service's calls for a session: a pack's download completed (a), the session ended (zzi), packs
// to remove (zze), the stored packs' versions to sync (b). No service runs here: the calls are kept in
// order, and a sync asks for no pack to be removed.
package com.google.android.play.core.assetpacks;

import com.fasterxml.jackson.databind.ser.impl.j;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

    /** Syncs the stored packs' versions; the task gives the names of the packs to remove. */
    public j b(Map packVersions) {
        calls.add("sync " + packVersions);
        j task = new j();
        task.setResult(new ArrayList<String>());
        return task;
    }
}
